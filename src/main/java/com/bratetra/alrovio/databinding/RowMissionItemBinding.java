/*
 * Declares the five views of row_mission_item that the concrete binding hands over: a Lottie
 * animation view, an ImageView icon, a FrameLayout, and subtitle and title TextViews. It also
 * offers the static ways to get a binding. Every inflate overload ends in DataBindingUtil with
 * R.layout.row_mission_item and uses the default component when none is given. The bind overloads
 * pass the view and layout id to ViewDataBinding.bind and cast the result to this type.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Base binding for row_mission_item: one final field per view with an id.
 */
public abstract class RowMissionItemBinding extends ViewDataBinding {
  /**
   * Its type comes from the Lottie library, so the layout and this field need that library
   * present.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.FrameLayout iconContainer;

  @NonNull
  public final android.widget.TextView subTitle;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The views arrive in the order animationView, icon, iconContainer, subTitle, title. The two
   * TextViews share a type, so swapping subTitle and title would compile yet bind each field to
   * the other view.
   */
  public RowMissionItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.ImageView icon,
      android.widget.FrameLayout iconContainer,
      android.widget.TextView subTitle,
      android.widget.TextView title) {
    // _localFieldCount is the subclass's number of watched observables and is passed unchanged to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static RowMissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMissionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RowMissionItemBinding>inflate(inflater, R.layout.row_mission_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowMissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the row's root to its
    // container.
    return inflate(inflater, null, false);
  }

  public static RowMissionItemBinding bind(@NonNull View view) {
    // Uses the library's default component, as the shorter inflate overload does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowMissionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (RowMissionItemBinding) bind(component, view, R.layout.row_mission_item);
  }
}
