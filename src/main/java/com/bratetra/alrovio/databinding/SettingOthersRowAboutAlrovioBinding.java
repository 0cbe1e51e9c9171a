package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the "about" settings row; unlike the others, the root itself is exposed as a field.
 */
public abstract class SettingOthersRowAboutAlrovioBinding extends ViewDataBinding {
  public final LinearLayout aboutAlrovio;

  public final TextView settingsLabelAboutapp;

  /**
   * aboutAlrovio receives the root view, slot 0 in the Impl, and the label receives slot 1.
   */
  public SettingOthersRowAboutAlrovioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aboutAlrovio, TextView settingsLabelAboutapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAlrovio = aboutAlrovio;
    this.settingsLabelAboutapp = settingsLabelAboutapp;
  }

  /**
   * The null passed on means DataBindingUtil' component is read but not used.
   */
  public static SettingOthersRowAboutAlrovioBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static SettingOthersRowAboutAlrovioBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id must stay setting_others_row_about_alrovio to get this binding type.
    return ViewDataBinding.<SettingOthersRowAboutAlrovioBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.setting_others_row_about_alrovio, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static SettingOthersRowAboutAlrovioBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static SettingOthersRowAboutAlrovioBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SettingOthersRowAboutAlrovioBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.setting_others_row_about_alrovio, null, false, component);
  }

  /**
   * The view must be the root of this settings row for the cast to hold.
   */
  public static SettingOthersRowAboutAlrovioBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SettingOthersRowAboutAlrovioBinding bind(View view,
      Object component) {
    return (SettingOthersRowAboutAlrovioBinding)bind(component, view, com.bratetra.alrovio.R.layout.setting_others_row_about_alrovio);
  }
}
