/*
 * Typed handle for a poll-results chooser row, exposing five views: a FrameLayout, a delete
 * AppCompatImageView, a LinearLayout, the user image and a UserNameTextView. The constructor
 * assigns them once. The three non-deprecated factories each delegate to a deprecated overload
 * with a null component. Those overloads pass the poll_results_row_chooser layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result, so only views from that layout
 * produce a valid instance.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.util.customView.UserNameTextView;

public abstract class PollResultsRowChooserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chooserContent;

  @NonNull
  public final AppCompatImageView deleteChooseButton;

  @NonNull
  public final LinearLayout nativeLayout;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final UserNameTextView userName;

  /**
   * Subclasses must pass the views in this parameter order; the Impl in this package draws them
   * from slots 1, 5, 4, 2 and 3.
   */
  public PollResultsRowChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chooserContent, AppCompatImageView deleteChooseButton,
      LinearLayout nativeLayout, ImageView userImage, UserNameTextView userName) {
    // _localFieldCount is the number of observed fields the superclass tracks; 0 here means none.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooserContent = chooserContent;
    this.deleteChooseButton = deleteChooseButton;
    this.nativeLayout = nativeLayout;
    this.userImage = userImage;
    this.userName = userName;
  }

  @NonNull
  public static PollResultsRowChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Null component; root supplies layout params and, when attachToRoot is true, becomes the
    // parent of the new row.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PollResultsRowChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the row's root layout_ attributes are dropped until it
    // is added to a container.
    return inflate(inflater, null);
  }

  @NonNull
  public static PollResultsRowChooserBinding bind(@NonNull View view) {
    // Reuses an already inflated poll_results_row_chooser view instead of inflating a new one.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static PollResultsRowChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Returns the binding, not the view; call getRoot on it to reach the inflated row.
    return ViewDataBinding.<PollResultsRowChooserBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.poll_results_row_chooser, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PollResultsRowChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PollResultsRowChooserBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.poll_results_row_chooser, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PollResultsRowChooserBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast fails unless the view came from poll_results_row_chooser.
    return (PollResultsRowChooserBinding)bind(bindingComponent, view, com.bratetra.alrovio.R.layout.poll_results_row_chooser);
  }
}
