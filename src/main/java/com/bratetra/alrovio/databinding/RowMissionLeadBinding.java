/*
 * Declares typed references to four views of the row_mission_lead layout, plus the static entry
 * points that produce a binding for it. Each inflate overload funnels into the four-argument one
 * or into DataBindingUtil.inflate with that layout id. Each bind overload funnels into
 * ViewDataBinding.bind. Both fill a missing component with DataBindingUtil.getDefaultComponent().
 * The result is cast to this type, so a layout that resolves to another binding class fails with
 * ClassCastException.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bratetra.alrovio.R;

public abstract class RowMissionLeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView missionText;

  @NonNull
  public final ImageView mongaSama;

  public RowMissionLeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView background, TextView button, TextView missionText, ImageView mongaSama) {
    // _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.button = button;
    this.missionText = missionText;
    this.mongaSama = mongaSama;
  }

  @NonNull
  public static RowMissionLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (RowMissionLeadBinding) DataBindingUtil.inflate(inflater, R.layout.row_mission_lead, root, attachToRoot, component);
  }

  @NonNull
  public static RowMissionLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached view whose XML layout params are
    // not resolved against any parent.
    return (RowMissionLeadBinding) DataBindingUtil.inflate(inflater, R.layout.row_mission_lead, null, false, component);
  }

  @NonNull
  public static RowMissionLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held in DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMissionLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMissionLeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMissionLeadBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (RowMissionLeadBinding)bind(component, view, R.layout.row_mission_lead);
  }
}
