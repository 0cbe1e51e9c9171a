/*
 * Exposes the views of activity_logged_out_home2 as typed final fields, including a background
 * image, a title, two sign-in entry points and the root FrameLayout. The static factories produce
 * the binding. inflate passes R.layout.activity_logged_out_home2 to DataBindingUtil with the given
 * or the default component and casts the result. bind wraps a tree that was already inflated. The
 * protected constructor takes each view from a subclass and assigns it once.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Callers use this abstract type; the factories cast whatever DataBindingUtil returns for this
 * layout.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityLoggedOutHome2Binding extends ViewDataBinding {
  public final FrameLayout activityLoggedOutHome2;

  public final ImageView backgroundImage;

  public final Button buttonGetStart;

  /**
   * Typed as TextView although the other entry point, buttonGetStart, is a Button; code that
   * handles it must treat it as a TextView.
   */
  public final TextView buttonLogin;

  public final RelativeLayout content;

  public final TextView textView4;

  public final TextView titleLogo;

  /**
   * Parameters are sorted by field name. activityLoggedOutHome2 receives the root view in the
   * subclass shown.
   */
  protected ActivityLoggedOutHome2Binding(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      int localFieldCount, FrameLayout activityLoggedOutHome2, ImageView backgroundImage,
      Button buttonGetStart, TextView buttonLogin, RelativeLayout content, TextView textView4,
      TextView titleLogo) {
    // localFieldCount is the number of observable fields ViewDataBinding tracks; the subclass
    // passes 0.
    super(bindingComponent, root_, localFieldCount);
    this.activityLoggedOutHome2 = activityLoggedOutHome2;
    this.backgroundImage = backgroundImage;
    this.buttonGetStart = buttonGetStart;
    this.buttonLogin = buttonLogin;
    this.content = content;
    this.textView4 = textView4;
    this.titleLogo = titleLogo;
  }

  /**
   * Adds the default component and forwards to the four-argument form.
   */
  @NonNull
  public static ActivityLoggedOutHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the new tree joins root or root only supplies layout parameters.
   */
  @NonNull
  public static ActivityLoggedOutHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (ActivityLoggedOutHome2Binding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_logged_out_home2, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static ActivityLoggedOutHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent is null and attachToRoot is false, so the returned root is detached until the
   * caller attaches it.
   */
  @NonNull
  public static ActivityLoggedOutHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (ActivityLoggedOutHome2Binding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_logged_out_home2, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view with the default component.
   */
  public static ActivityLoggedOutHome2Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding.bind with this layout's id, so the view should be the root of
   * this layout.
   */
  public static ActivityLoggedOutHome2Binding bind(@NonNull View view,
      @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    return (ActivityLoggedOutHome2Binding)bind(bindingComponent, view, R.layout.activity_logged_out_home2);
  }
}
