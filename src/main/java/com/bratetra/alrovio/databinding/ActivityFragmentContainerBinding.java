/*
 * Presents the views of activity_fragment_container as typed final fields, among them a toolbar, a
 * progress bar, three frame containers and the BottomNavigation view from the app's customView
 * package. It also offers static factories that return the binding. The inflate overloads pass
 * R.layout.activity_fragment_container to DataBindingUtil, use the default component when none is
 * given, and cast the result. The bind overloads wrap an existing tree instead. The protected
 * constructor receives the views from a subclass and assigns each to its field once.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.BottomNavigation;

/**
 * Callers use this abstract type. DataBindingUtil picks the concrete instance, and the factories
 * only cast it.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityFragmentContainerBinding extends ViewDataBinding {
  public final BottomNavigation bottomNavigation;

  public final FrameLayout fragmentContainer;

  public final FrameLayout fragmentContainer2;

  public final FrameLayout fragmentContainer3;

  public final RelativeLayout homeActivity;

  public final CoordinatorLayout homeCoordinatorLayout;

  public final ProgressBar signInProgress;

  public final Toolbar toolbarHomeActivity;

  /**
   * Parameters are ordered by field name. In the subclass shown, homeCoordinatorLayout receives
   * the layout's root view, so that field is also the binding's root.
   */
  protected ActivityFragmentContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      int localFieldCount, BottomNavigation bottomNavigation, FrameLayout fragmentContainer,
      FrameLayout fragmentContainer2, FrameLayout fragmentContainer3, RelativeLayout homeActivity,
      CoordinatorLayout homeCoordinatorLayout, ProgressBar signInProgress,
      Toolbar toolbarHomeActivity) {
    // localFieldCount sizes ViewDataBinding's tracking of observable fields; 0 is passed here.
    super(bindingComponent, root_, localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainer2 = fragmentContainer2;
    this.fragmentContainer3 = fragmentContainer3;
    this.homeActivity = homeActivity;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.signInProgress = signInProgress;
    this.toolbarHomeActivity = toolbarHomeActivity;
  }

  /**
   * Supplies the default component and forwards to the four-argument overload.
   */
  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (ActivityFragmentContainerBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_fragment_container, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent using the default component.
   */
  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent is null and attachToRoot is false, so the caller must attach the returned root.
   */
  @NonNull
  public static ActivityFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (ActivityFragmentContainerBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_fragment_container, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view with the default component.
   */
  public static ActivityFragmentContainerBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id, so the view should be the root of a
   * tree inflated from activity_fragment_container.
   */
  public static ActivityFragmentContainerBinding bind(@NonNull View view,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (ActivityFragmentContainerBinding)bind(bindingComponent, view, R.layout.activity_fragment_container);
  }
}
