/*
 * Declares the binding type for the setting_others_row_terms_of_use_trek layout, holding the label
 * TextView and the termsTrek LinearLayout as public final fields set once by the constructor.
 * Every static factory reaches ViewDataBinding with this layout's resource id: the inflate forms
 * build a new view tree, and the bind forms wrap an existing one. The non-deprecated forms pass
 * null as the component to their deprecated counterparts.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class SettingOthersRowTermsOfUseTrekBinding extends ViewDataBinding {
  public final TextView settingsLabelTermsOfUseTrek;

  public final LinearLayout termsTrek;

  /**
   * Subclasses supply the views; the superclass takes the component, the root and the count of
   * observed local fields.
   */
  public SettingOthersRowTermsOfUseTrekBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView settingsLabelTermsOfUseTrek, LinearLayout termsTrek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsLabelTermsOfUseTrek = settingsLabelTermsOfUseTrek;
    this.termsTrek = termsTrek;
  }

  public static SettingOthersRowTermsOfUseTrekBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SettingOthersRowTermsOfUseTrekBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The type argument only fixes the static return type; the object's class comes from inflating
    // this layout id.
    return ViewDataBinding.<SettingOthersRowTermsOfUseTrekBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.setting_others_row_terms_of_use_trek, root, attachToRoot, component);
  }

  public static SettingOthersRowTermsOfUseTrekBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static SettingOthersRowTermsOfUseTrekBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses no parent and does not attach, so the caller must place the returned root in a
    // hierarchy itself.
    return ViewDataBinding.<SettingOthersRowTermsOfUseTrekBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.setting_others_row_terms_of_use_trek, null, false, component);
  }

  public static SettingOthersRowTermsOfUseTrekBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SettingOthersRowTermsOfUseTrekBinding bind(View view,
      Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (SettingOthersRowTermsOfUseTrekBinding)bind(component, view, com.bratetra.alrovio.R.layout.setting_others_row_terms_of_use_trek);
  }
}
