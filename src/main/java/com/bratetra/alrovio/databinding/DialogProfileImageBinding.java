/*
 * Holds the four views of dialog_profile_image as final fields and provides static factories for
 * the binding. Every inflate overload ends in inflateInternal with this layout id, with a given
 * parent or with none and attachToRoot false. bind passes an existing view and the same id to the
 * base bind. The subclass constructor supplies the views.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class DialogProfileImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout editProfileImageButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as a plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View space;

  /**
   * The views are stored as passed, and _localFieldCount goes to the base class.
   */
  public DialogProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout editProfileImageButton, ImageView image, ProgressBar progress, View space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editProfileImageButton = editProfileImageButton;
    this.image = image;
    this.progress = progress;
    this.space = space;
  }

  @NonNull
  public static DialogProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null fits only the Object overload, so this inflates without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogProfileImageBinding>inflateInternal(inflater, R.layout.dialog_profile_image, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<DialogProfileImageBinding>inflateInternal(inflater, R.layout.dialog_profile_image, null, false, bindingComponent);
  }

  public static DialogProfileImageBinding bind(@NonNull View view) {
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static DialogProfileImageBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base result for this layout id.
    return (DialogProfileImageBinding)bind(bindingComponent, view, R.layout.dialog_profile_image);
  }
}
