/*
 * Exposes the views of the activity_trek_setting layout as final fields: rows, titles, value
 * TextViews, the toolbar, and a nested binding for an included mail-to-support layout. It provides
 * static factories to inflate the layout or wrap an existing view. Overloads without a component
 * pass null to the deprecated ones, which call ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_trek_setting. A subclass supplies every reference through the single
 * constructor, so all fields are set before any factory returns.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityTrekSettingBinding extends ViewDataBinding {
  /**
   * ActivityTrekSelectCourseBinding has a field with the same name; the two belong to different
   * layouts and refer to different view instances.
   */
  @NonNull
  public final LinearLayout activityTrekSetting;

  @NonNull
  public final LinearLayout billingCycleRow;

  @NonNull
  public final FrameLayout bottomShadowContainer;

  @NonNull
  public final LinearLayout cancelDateRow;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final LinearLayout cancelRow;

  @NonNull
  public final TextView cancelTitle;

  @NonNull
  public final LinearLayout courseRow;

  @NonNull
  public final LinearLayout creditCardRow;

  @NonNull
  public final LinearLayout creditCardUpdate;

  @NonNull
  public final LinearLayout helpRow;

  /**
   * Unlike the other fields, this holds a binding object. Its own fields give access to the
   * included layout's views.
   */
  @NonNull
  public final LayoutMailToSupportBinding layoutMailToSupport;

  @NonNull
  public final LinearLayout learningLanguageRow;

  @NonNull
  public final LinearLayout platformRow;

  @NonNull
  public final LinearLayout registeredDateRow;

  @NonNull
  public final LinearLayout renewalDateRow;

  @NonNull
  public final LinearLayout settingRow;

  @NonNull
  public final TextView textMembershipBillingCycle;

  @NonNull
  public final TextView textMembershipBillingCycleTitle;

  @NonNull
  public final TextView textMembershipCancelDate;

  @NonNull
  public final TextView textMembershipCancelTitle;

  @NonNull
  public final TextView textMembershipCourseName;

  @NonNull
  public final TextView textMembershipCreditCardLast4;

  @NonNull
  public final TextView textMembershipCreditCardTitle;

  @NonNull
  public final TextView textMembershipLearningLanguage;

  @NonNull
  public final TextView textMembershipRegisteredDate;

  @NonNull
  public final TextView textMembershipRegisteredPlatform;

  @NonNull
  public final TextView textMembershipRenewalDate;

  @NonNull
  public final TextView textMembershipRenewalTitle;

  @NonNull
  public final TextView textMembershipTrekLanguage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout trekIntroductionRow;

  /**
   * All 33 references are assigned by position. Many share a type: 16 LinearLayout rows and 15
   * TextViews. Swapping, for example, textMembershipRenewalDate and textMembershipCancelDate still
   * compiles but shows values in the wrong rows. A new view must be added to the field list, this
   * parameter list and the assignments in matching order.
   */
  public ActivityTrekSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityTrekSetting, LinearLayout billingCycleRow,
      FrameLayout bottomShadowContainer, LinearLayout cancelDateRow, LinearLayout cancelLayout,
      LinearLayout cancelRow, TextView cancelTitle, LinearLayout courseRow,
      LinearLayout creditCardRow, LinearLayout creditCardUpdate, LinearLayout helpRow,
      LayoutMailToSupportBinding layoutMailToSupport, LinearLayout learningLanguageRow,
      LinearLayout platformRow, LinearLayout registeredDateRow, LinearLayout renewalDateRow,
      LinearLayout settingRow, TextView textMembershipBillingCycle,
      TextView textMembershipBillingCycleTitle, TextView textMembershipCancelDate,
      TextView textMembershipCancelTitle, TextView textMembershipCourseName,
      TextView textMembershipCreditCardLast4, TextView textMembershipCreditCardTitle,
      TextView textMembershipLearningLanguage, TextView textMembershipRegisteredDate,
      TextView textMembershipRegisteredPlatform, TextView textMembershipRenewalDate,
      TextView textMembershipRenewalTitle, TextView textMembershipTrekLanguage, Toolbar toolbar,
      LinearLayout trekIntroductionRow) {
    // The superclass is initialised first, so the fields below are set only after the base binding
    // state exists.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTrekSetting = activityTrekSetting;
    this.billingCycleRow = billingCycleRow;
    this.bottomShadowContainer = bottomShadowContainer;
    this.cancelDateRow = cancelDateRow;
    this.cancelLayout = cancelLayout;
    this.cancelRow = cancelRow;
    this.cancelTitle = cancelTitle;
    this.courseRow = courseRow;
    this.creditCardRow = creditCardRow;
    this.creditCardUpdate = creditCardUpdate;
    this.helpRow = helpRow;
    // Stored as a nested binding, not a view, so callers reach the included views through it.
    this.layoutMailToSupport = layoutMailToSupport;
    this.learningLanguageRow = learningLanguageRow;
    this.platformRow = platformRow;
    this.registeredDateRow = registeredDateRow;
    this.renewalDateRow = renewalDateRow;
    this.settingRow = settingRow;
    this.textMembershipBillingCycle = textMembershipBillingCycle;
    this.textMembershipBillingCycleTitle = textMembershipBillingCycleTitle;
    this.textMembershipCancelDate = textMembershipCancelDate;
    this.textMembershipCancelTitle = textMembershipCancelTitle;
    this.textMembershipCourseName = textMembershipCourseName;
    this.textMembershipCreditCardLast4 = textMembershipCreditCardLast4;
    this.textMembershipCreditCardTitle = textMembershipCreditCardTitle;
    this.textMembershipLearningLanguage = textMembershipLearningLanguage;
    this.textMembershipRegisteredDate = textMembershipRegisteredDate;
    this.textMembershipRegisteredPlatform = textMembershipRegisteredPlatform;
    this.textMembershipRenewalDate = textMembershipRenewalDate;
    this.textMembershipRenewalTitle = textMembershipRenewalTitle;
    this.textMembershipTrekLanguage = textMembershipTrekLanguage;
    this.toolbar = toolbar;
    this.trekIntroductionRow = trekIntroductionRow;
  }

  @NonNull
  public static ActivityTrekSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Always reaches the deprecated overload with a null component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityTrekSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the whole layout, including the included support layout, and returns a binding
    // whose root is not attached to any parent.
    return ViewDataBinding.<ActivityTrekSettingBinding>inflateInternal(inflater, R.layout.activity_trek_setting, null, false, component);
  }

  @NonNull
  public static ActivityTrekSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityTrekSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot is ignored because there is no parent to attach to.
    return ViewDataBinding.<ActivityTrekSettingBinding>inflateInternal(inflater, R.layout.activity_trek_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrekSettingBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityTrekSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_trek_setting; another layout's view
    // would yield a different binding type.
    return (ActivityTrekSettingBinding)bind(component, view, R.layout.activity_trek_setting);
  }
}
