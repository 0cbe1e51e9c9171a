/*
 * Gives typed access to the views of dialog_got_mission_reward: a RelativeLayout container, an OK
 * button and a ViewPager. Static overloads either inflate the layout or bind an existing view,
 * passing the layout id to DataBindingUtil or ViewDataBinding.bind and casting the result.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bratetra.alrovio.R;

/**
 * Exposes three final view fields that are fixed once a subclass constructor has found them.
 */
public abstract class DialogGotMissionRewardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the container, button and pager in the order given; the super call records the root and
   * the count of observed fields.
   */
  public DialogGotMissionRewardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, AppCompatButton okButton, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.okButton = okButton;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogGotMissionRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component, adding the view to root only when attachToRoot is true.
    return (DialogGotMissionRewardBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_got_mission_reward, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGotMissionRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passes the caller's component, which may be null, straight to DataBindingUtil.
    return (DialogGotMissionRewardBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_got_mission_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGotMissionRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching, so
    // the caller gets a detached root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGotMissionRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DialogGotMissionRewardBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_got_mission_reward, null, false, component);
  }

  public static DialogGotMissionRewardBinding bind(@NonNull View view) {
    // Binds an existing view; the dialog_got_mission_reward id here must match the layout the view
    // came from.
    return (DialogGotMissionRewardBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_got_mission_reward);
  }

  @Deprecated
  public static DialogGotMissionRewardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Calls the inherited ViewDataBinding.bind with the given component.
    return (DialogGotMissionRewardBinding)bind(component, view, R.layout.dialog_got_mission_reward);
  }
}
