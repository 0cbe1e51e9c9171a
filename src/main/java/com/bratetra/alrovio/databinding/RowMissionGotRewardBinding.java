/*
 * Declares the image, title and description views of row_mission_got_reward and the static ways to
 * get a binding for that layout, while the concrete subclass fills the fields from the mapped
 * views. All inflate overloads end in DataBindingUtil with R.layout.row_mission_got_reward and use
 * the default component when none is given. The bind overloads pass the view and layout id to
 * ViewDataBinding.bind and cast the result to this type.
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
 * Base binding for row_mission_got_reward: one final field per view with an id.
 */
public abstract class RowMissionGotRewardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView description;

  /**
   * The subclass passes the views in this order: image, then title, then description. Swapping the
   * two TextViews would still compile but would bind each field to the other view.
   */
  public RowMissionGotRewardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image,
      android.widget.TextView title,
      android.widget.TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.description = description;
  }

  @NonNull
  public static RowMissionGotRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMissionGotRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RowMissionGotRewardBinding>inflate(inflater, R.layout.row_mission_got_reward, root, attachToRoot, component);
  }

  @NonNull
  public static RowMissionGotRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned row's root to its container.
    return inflate(inflater, null, false);
  }

  public static RowMissionGotRewardBinding bind(@NonNull View view) {
    // Falls back to the library's default component, as the shorter inflate overload does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowMissionGotRewardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (RowMissionGotRewardBinding) bind(component, view, R.layout.row_mission_got_reward);
  }
}
