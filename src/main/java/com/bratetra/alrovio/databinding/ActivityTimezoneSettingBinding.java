/*
 * Exposes the toolbar, bottom shadow container and timezone RecyclerView of the
 * activity_timezone_setting layout as final fields. It supplies static factories to inflate the
 * layout or attach to an existing view. Overloads without a component pass null to the deprecated
 * ones, which call ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_timezone_setting. The concrete subclass supplies the three views through the
 * constructor.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityTimezoneSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomShadowContainer;

  @NonNull
  public final RecyclerView recyclerViewTimezones;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are stored by position. Each of the three has a distinct type, so a misordered call
   * fails to compile instead of wiring the wrong view.
   */
  public ActivityTimezoneSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomShadowContainer, RecyclerView recyclerViewTimezones,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadowContainer = bottomShadowContainer;
    this.recyclerViewTimezones = recyclerViewTimezones;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTimezoneSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated (LayoutInflater, Object) overload with a null component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityTimezoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null root and attachToRoot false, the caller receives a detached root view to place
    // itself.
    return ViewDataBinding.<ActivityTimezoneSettingBinding>inflateInternal(inflater, R.layout.activity_timezone_setting, null, false, component);
  }

  @NonNull
  public static ActivityTimezoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityTimezoneSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect, because LayoutInflater has no parent to add to.
    return ViewDataBinding.<ActivityTimezoneSettingBinding>inflateInternal(inflater, R.layout.activity_timezone_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimezoneSettingBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityTimezoneSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_timezone_setting, the layout id passed
    // to bind.
    return (ActivityTimezoneSettingBinding)bind(component, view, R.layout.activity_timezone_setting);
  }
}
