/*
 * Exposes the views of activity_qadetail as typed final fields, including a toolbar, a loading
 * progress bar inside its container, image views and several FrameLayout and RelativeLayout
 * containers. The static factories return the binding. inflate hands R.layout.activity_qadetail to
 * DataBindingUtil with the supplied or the default component and casts the result. bind wraps a
 * tree inflated earlier. The protected constructor assigns each view a subclass passes in, once.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bratetra.alrovio.R;

/**
 * Callers depend on this abstract type; the factories only cast what DataBindingUtil returns.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityQadetailBinding extends ViewDataBinding {
  /**
   * Despite its name, this is not the root: the subclass fills it from slot 3, and the root
   * RelativeLayout is kept privately there.
   */
  public final FrameLayout activityQadetail;

  public final ImageView background;

  public final FrameLayout bottomShadowContainer;

  public final FrameLayout progressContainer;

  public final ProgressBar progressQuestionLoading;

  public final RelativeLayout quickReplyAnimationContainer;

  public final ImageView timeImage;

  public final Toolbar toolbarQaDetail;

  /**
   * Parameters are sorted by field name, and each argument is stored as given.
   */
  protected ActivityQadetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      int localFieldCount, FrameLayout activityQadetail, ImageView background,
      FrameLayout bottomShadowContainer, FrameLayout progressContainer,
      ProgressBar progressQuestionLoading, RelativeLayout quickReplyAnimationContainer,
      ImageView timeImage, Toolbar toolbarQaDetail) {
    // localFieldCount is the number of observable fields ViewDataBinding tracks; 0 is passed by
    // the subclass.
    super(bindingComponent, root_, localFieldCount);
    this.activityQadetail = activityQadetail;
    this.background = background;
    this.bottomShadowContainer = bottomShadowContainer;
    this.progressContainer = progressContainer;
    this.progressQuestionLoading = progressQuestionLoading;
    this.quickReplyAnimationContainer = quickReplyAnimationContainer;
    this.timeImage = timeImage;
    this.toolbarQaDetail = toolbarQaDetail;
  }

  /**
   * Adds the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static ActivityQadetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the tree is not added to it.
   */
  @NonNull
  public static ActivityQadetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (ActivityQadetailBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_qadetail, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent using the default component.
   */
  @NonNull
  public static ActivityQadetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent is null and attachToRoot is false, so the caller attaches the returned root.
   */
  @NonNull
  public static ActivityQadetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (ActivityQadetailBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_qadetail, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view with the default component.
   */
  public static ActivityQadetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id, so the view should be the root of a
   * tree from activity_qadetail.
   */
  public static ActivityQadetailBinding bind(@NonNull View view,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (ActivityQadetailBinding)bind(bindingComponent, view, R.layout.activity_qadetail);
  }
}
