package com.bratetra.alrovio.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Binding for R.layout.setting_forgot_password. It exposes only the TextView with id
 * sign_in_label_forgot_password and holds no variables.
 */
public abstract class SettingForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView signInLabelForgotPassword;

  protected SettingForgotPasswordBinding(android.databinding.f _bindingComponent, View _root,
      int _localFieldCount, TextView signInLabelForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signInLabelForgotPassword = signInLabelForgotPassword;
  }

  @NonNull
  public static SettingForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from android.databinding.g.a().
    return inflate(inflater, root, attachToRoot, android.databinding.g.a());
  }

  @NonNull
  public static SettingForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.f _bindingComponent) {
    // The cast to SettingForgotPasswordBinding depends on R.layout.setting_forgot_password mapping
    // to this binding class.
    return (SettingForgotPasswordBinding) android.databinding.g.a(inflater, R.layout.setting_forgot_password, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static SettingForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.g.a());
  }

  @NonNull
  public static SettingForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.f _bindingComponent) {
    // The view is inflated without a parent, so the caller attaches it and supplies layout params.
    return (SettingForgotPasswordBinding) android.databinding.g.a(inflater, R.layout.setting_forgot_password, null, false, _bindingComponent);
  }

  public static SettingForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, android.databinding.g.a());
  }

  public static SettingForgotPasswordBinding bind(@NonNull View view,
      @Nullable android.databinding.f _bindingComponent) {
    // The view must be the root of R.layout.setting_forgot_password, or the cast fails.
    return (SettingForgotPasswordBinding)bind(_bindingComponent, view, R.layout.setting_forgot_password);
  }
}
