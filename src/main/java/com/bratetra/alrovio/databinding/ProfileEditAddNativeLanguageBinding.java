/*
 * Typed handle for the profile_edit_add_native_language row, exposing its LinearLayout as
 * addNativeLanguage and its label TextView as addNativeLanguageLabel. The constructor sets both
 * once. The three non-deprecated factories each delegate to a deprecated overload with a null
 * component. Those overloads pass the layout id to ViewDataBinding.inflateInternal or bind and
 * cast the result, so an instance only comes from views of that layout.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileEditAddNativeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addNativeLanguage;

  @NonNull
  public final TextView addNativeLanguageLabel;

  /**
   * Order matters for subclasses: the layout first, then the label; the Impl in this package
   * passes slots 0 and 1.
   */
  public ProfileEditAddNativeLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addNativeLanguage, TextView addNativeLanguageLabel) {
    // _localFieldCount sets how many observed fields the superclass tracks; 0 in the Impl here.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNativeLanguage = addNativeLanguage;
    this.addNativeLanguageLabel = addNativeLanguageLabel;
  }

  @NonNull
  public static ProfileEditAddNativeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Null component; with attachToRoot true the new row is added to root, otherwise root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileEditAddNativeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static ProfileEditAddNativeLanguageBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from profile_edit_add_native_language.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ProfileEditAddNativeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The returned object is the binding; getRoot gives the inflated LinearLayout.
    return ViewDataBinding.<ProfileEditAddNativeLanguageBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.profile_edit_add_native_language, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ProfileEditAddNativeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ProfileEditAddNativeLanguageBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.profile_edit_add_native_language, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ProfileEditAddNativeLanguageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Fails the cast if the view's layout is not profile_edit_add_native_language.
    return (ProfileEditAddNativeLanguageBinding)bind(bindingComponent, view, com.bratetra.alrovio.R.layout.profile_edit_add_native_language);
  }
}
