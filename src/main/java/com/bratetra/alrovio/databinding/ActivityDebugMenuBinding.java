/*
 * Exposes the views of the activity_debug_menu layout as typed final fields and offers static
 * factories that return the binding. Each inflate overload passes R.layout.activity_debug_menu to
 * DataBindingUtil and casts the result. The overloads that take no DataBindingComponent fill in
 * DataBindingUtil's default one. The bind overloads wrap a view tree that already exists instead
 * of inflating a new one. A subclass finds the views and hands them to the protected constructor,
 * which stores each one in its field.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Callers hold this abstract type. DataBindingUtil decides which subclass instance each factory
 * returns, and the factories only cast it to this type.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityDebugMenuBinding extends ViewDataBinding {
  public final CheckBox alreadyOpenTutorial;

  public final ImageView androidMongaSama;

  public final RadioGroup apiUrlGroup;

  public final TextView baseUrlEditText;

  public final RadioButton defaultUrl;

  public final CheckBox forceTutorialStatusToPassedCheckbox;

  public final CheckBox gcmTokenEmptyCheckbox;

  public final CheckBox gcmTokenNullCheckbox;

  public final RadioButton localUrl;

  public final CheckBox picassoIndicatorEnabledCheckbox;

  public final CheckBox recordWithDefaultSettingsCheckbox;

  public final CheckBox recordingTutorialAEnabledCheckbox;

  public final CheckBox recordingTutorialBEnabledCheckbox;

  public final Button reviewReminderReset;

  public final Button saveButton;

  public final CheckBox sendLog;

  public final RadioButton stagingUrl;

  public final CheckBox stripeTestMode;

  public final TextView textView31;

  public final TextView userId;

  /**
   * Stores each view as passed and checks nothing, so a null argument is simply kept. The
   * parameters are sorted by field name, not by position in the layout, so a subclass must match
   * views to parameters by name.
   */
  protected ActivityDebugMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      int localFieldCount, CheckBox alreadyOpenTutorial, ImageView androidMongaSama,
      RadioGroup apiUrlGroup, TextView baseUrlEditText, RadioButton defaultUrl,
      CheckBox forceTutorialStatusToPassedCheckbox, CheckBox gcmTokenEmptyCheckbox,
      CheckBox gcmTokenNullCheckbox, RadioButton localUrl, CheckBox picassoIndicatorEnabledCheckbox,
      CheckBox recordWithDefaultSettingsCheckbox, CheckBox recordingTutorialAEnabledCheckbox,
      CheckBox recordingTutorialBEnabledCheckbox, Button reviewReminderReset, Button saveButton,
      CheckBox sendLog, RadioButton stagingUrl, CheckBox stripeTestMode, TextView textView31,
      TextView userId) {
    // localFieldCount sets how many observable fields ViewDataBinding tracks for this binding; the
    // subclass in this document passes 0.
    super(bindingComponent, root_, localFieldCount);
    this.alreadyOpenTutorial = alreadyOpenTutorial;
    this.androidMongaSama = androidMongaSama;
    this.apiUrlGroup = apiUrlGroup;
    this.baseUrlEditText = baseUrlEditText;
    this.defaultUrl = defaultUrl;
    this.forceTutorialStatusToPassedCheckbox = forceTutorialStatusToPassedCheckbox;
    this.gcmTokenEmptyCheckbox = gcmTokenEmptyCheckbox;
    this.gcmTokenNullCheckbox = gcmTokenNullCheckbox;
    this.localUrl = localUrl;
    this.picassoIndicatorEnabledCheckbox = picassoIndicatorEnabledCheckbox;
    this.recordWithDefaultSettingsCheckbox = recordWithDefaultSettingsCheckbox;
    this.recordingTutorialAEnabledCheckbox = recordingTutorialAEnabledCheckbox;
    this.recordingTutorialBEnabledCheckbox = recordingTutorialBEnabledCheckbox;
    this.reviewReminderReset = reviewReminderReset;
    this.saveButton = saveButton;
    this.sendLog = sendLog;
    this.stagingUrl = stagingUrl;
    this.stripeTestMode = stripeTestMode;
    this.textView31 = textView31;
    this.userId = userId;
  }

  /**
   * Adds DataBindingUtil's default component and forwards to the four-argument overload.
   */
  @NonNull
  public static ActivityDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ActivityDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (ActivityDebugMenuBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_debug_menu, root, attachToRoot, bindingComponent);
  }

  /**
   * For inflating with no parent, for example as an activity's content; forwards with the default
   * component.
   */
  @NonNull
  public static ActivityDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned root is detached and the caller
   * must attach it.
   */
  @NonNull
  public static ActivityDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (ActivityDebugMenuBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_debug_menu, null, false, bindingComponent);
  }

  /**
   * Uses the default component and wraps the view without inflating anything.
   */
  public static ActivityDebugMenuBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id, so the view is expected to be the
   * root of a tree inflated from activity_debug_menu.
   */
  public static ActivityDebugMenuBinding bind(@NonNull View view,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (ActivityDebugMenuBinding)bind(bindingComponent, view, R.layout.activity_debug_menu);
  }
}
