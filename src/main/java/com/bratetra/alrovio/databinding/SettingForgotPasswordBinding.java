/*
 * Exposes the single TextView signInLabelForgotPassword of the setting_forgot_password layout as a
 * typed field. The inflate overloads create the hierarchy through DataBindingUtil with
 * R.layout.setting_forgot_password, and bind wraps a view that is already inflated from it.
 * Overloads without a component use the default one. A subclass supplies the view through the
 * protected constructor.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public abstract class SettingForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView signInLabelForgotPassword;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the shown
   * subclass passes zero.
   */
  protected SettingForgotPasswordBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView signInLabelForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signInLabelForgotPassword = signInLabelForgotPassword;
  }

  @NonNull
  public static SettingForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller must add the
   * returned root view.
   */
  @NonNull
  public static SettingForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    return (SettingForgotPasswordBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.setting_forgot_password, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static SettingForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent, so the inflated root gets no parent layout parameters until the caller
   * attaches it.
   */
  @NonNull
  public static SettingForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    return (SettingForgotPasswordBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.setting_forgot_password, null, false, _bindingComponent);
  }

  public static SettingForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from setting_forgot_password.
   */
  public static SettingForgotPasswordBinding bind(@NonNull View view,
      @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    return (SettingForgotPasswordBinding)bind(_bindingComponent, view, R.layout.setting_forgot_password);
  }
}
