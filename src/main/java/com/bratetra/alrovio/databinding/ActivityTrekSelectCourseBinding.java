/*
 * Exposes the root LinearLayout, a FrameLayout fragment container and the toolbar of
 * activity_trek_select_course. It offers static factories that inflate the layout or bind to an
 * existing view from it. Overloads without a component forward null to the deprecated ones, which
 * pass R.layout.activity_trek_select_course to ViewDataBinding's inflateInternal or bind. The
 * concrete subclass builds the instance through the constructor.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityTrekSelectCourseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityTrekSetting;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are assigned by position. All three types differ, so a reordering would not compile.
   */
  public ActivityTrekSelectCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityTrekSetting, FrameLayout fragmentContainer,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTrekSetting = activityTrekSetting;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTrekSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // A two-argument call with null matches only the deprecated (LayoutInflater, Object) overload.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityTrekSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root has no parent; attaching it is left to the caller.
    return ViewDataBinding.<ActivityTrekSelectCourseBinding>inflateInternal(inflater, R.layout.activity_trek_select_course, null, false, component);
  }

  @NonNull
  public static ActivityTrekSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityTrekSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot is ignored by LayoutInflater.
    return ViewDataBinding.<ActivityTrekSelectCourseBinding>inflateInternal(inflater, R.layout.activity_trek_select_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrekSelectCourseBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityTrekSelectCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_trek_select_course.
    return (ActivityTrekSelectCourseBinding)bind(component, view, R.layout.activity_trek_select_course);
  }
}
