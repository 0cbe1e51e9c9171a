/*
 * Typed handle for the profile_edit_add_study_language layout, holding its LinearLayout as
 * addIxbeVo and its TextView as editProfileLabelAddInterestedLanguage. The three non-deprecated
 * factories each delegate to a deprecated overload with a null component. Those overloads pass
 * that layout id to ViewDataBinding.inflateInternal or bind and cast the result to this type. The
 * field names differ from the layout name, so search by the layout id when tracing where this row
 * is used.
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

public abstract class ProfileEditAddIxbeVoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addIxbeVo;

  @NonNull
  public final TextView editProfileLabelAddInterestedLanguage;

  /**
   * Subclasses pass the LinearLayout first and the TextView second; both fields are final and
   * assigned only here.
   */
  public ProfileEditAddIxbeVoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addIxbeVo,
      TextView editProfileLabelAddInterestedLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIxbeVo = addIxbeVo;
    this.editProfileLabelAddInterestedLanguage = editProfileLabelAddInterestedLanguage;
  }

  @NonNull
  public static ProfileEditAddIxbeVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component; attachToRoot decides whether root receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileEditAddIxbeVoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied yet.
    return inflate(inflater, null);
  }

  @NonNull
  public static ProfileEditAddIxbeVoBinding bind(@NonNull View view) {
    // Wraps an existing view, which must come from profile_edit_add_study_language for the cast to
    // succeed.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ProfileEditAddIxbeVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates profile_edit_add_study_language, not a layout named after this class.
    return ViewDataBinding.<ProfileEditAddIxbeVoBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.profile_edit_add_study_language, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ProfileEditAddIxbeVoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ProfileEditAddIxbeVoBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.profile_edit_add_study_language, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ProfileEditAddIxbeVoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only when the view's layout matches profile_edit_add_study_language.
    return (ProfileEditAddIxbeVoBinding)bind(bindingComponent, view, com.bratetra.alrovio.R.layout.profile_edit_add_study_language);
  }
}
