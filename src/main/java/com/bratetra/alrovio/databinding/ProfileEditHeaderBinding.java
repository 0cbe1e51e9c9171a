/*
 * Declares the typed view handles for the profile_edit_header layout and the static ways to get a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.profile_edit_header, and both bind overloads end in ViewDataBinding.bind with the same
 * layout id, so the binding object itself is built by the data binding library and only cast here.
 * The four view fields are final and set once in the constructor, in the order that subclasses
 * pass them.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class ProfileEditHeaderBinding extends ViewDataBinding {
  @NonNull
  public final EditText profileEditText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final FrameLayout profileImageContainer;

  @NonNull
  public final ProgressBar progressProfileImage;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the views must come in the order edit
   * text, image, image container, progress bar, because they are stored by position.
   */
  public ProfileEditHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText profileEditText, ImageView profileImage, FrameLayout profileImageContainer,
      ProgressBar progressProfileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileEditText = profileEditText;
    this.profileImage = profileImage;
    this.profileImageContainer = profileImageContainer;
    this.progressProfileImage = progressProfileImage;
  }

  @NonNull
  public static ProfileEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to reach the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ProfileEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the two-argument overload with a null component, which inflates with no parent and
    // attachToRoot false, so the returned root is not attached to any view group.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ProfileEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, LayoutInflater adds the inflated view to root;
    // with false, root only supplies layout parameters.
    return ViewDataBinding.<ProfileEditHeaderBinding>inflateInternal(inflater, R.layout.profile_edit_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProfileEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileEditHeaderBinding>inflateInternal(inflater, R.layout.profile_edit_header, null, false, component);
  }

  public static ProfileEditHeaderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ProfileEditHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned by ViewDataBinding.bind to this class.
    return (ProfileEditHeaderBinding)bind(component, view, R.layout.profile_edit_header);
  }
}
