/*
 * Holds the single TextView handle for the profile_edit_label_native_language layout and the
 * static factories for it. The non-deprecated inflate overloads and bind(View) each pass a null
 * component on to a deprecated overload. That overload calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the result is typed as this abstract class.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class ProfileEditLabelNativeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView commonNativeLanguage;

  /**
   * Stores the TextView once; because the field is final, a binding cannot later point at a
   * different view.
   */
  public ProfileEditLabelNativeLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commonNativeLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonNativeLanguage = commonNativeLanguage;
  }

  @NonNull
  public static ProfileEditLabelNativeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies a null component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileEditLabelNativeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this ends in inflateInternal with a null root and attachToRoot false,
    // so the caller must add the returned root to a view hierarchy itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ProfileEditLabelNativeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileEditLabelNativeLanguageBinding>inflateInternal(inflater, R.layout.profile_edit_label_native_language, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileEditLabelNativeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the root to null and attachToRoot to false, so only the component argument differs
    // from the public one-argument form.
    return ViewDataBinding.<ProfileEditLabelNativeLanguageBinding>inflateInternal(inflater, R.layout.profile_edit_label_native_language, null, false, component);
  }

  public static ProfileEditLabelNativeLanguageBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ProfileEditLabelNativeLanguageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's general binding to this type for the given layout id.
    return (ProfileEditLabelNativeLanguageBinding)bind(component, view, R.layout.profile_edit_label_native_language);
  }
}
