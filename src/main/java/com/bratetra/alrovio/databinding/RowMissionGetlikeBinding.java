/*
 * Declares the title and description TextViews of row_mission_getlike and the static ways to get a
 * binding for that layout, while the concrete subclass fills the fields from the mapped views.
 * Every inflate overload ends in DataBindingUtil with R.layout.row_mission_getlike and uses the
 * default component when none is given. Each bind overload hands the view and the layout id to
 * ViewDataBinding.bind and casts the result to this type.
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
 * Base binding for row_mission_getlike: one final field per view with an id.
 */
public abstract class RowMissionGetlikeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView description;

  /**
   * Called by the subclass with views it has already mapped. _localFieldCount is the number of
   * observables the binding watches and is passed unchanged to ViewDataBinding.
   */
  public RowMissionGetlikeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
  }

  @NonNull
  public static RowMissionGetlikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMissionGetlikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RowMissionGetlikeBinding>inflate(inflater, R.layout.row_mission_getlike, root, attachToRoot, component);
  }

  @NonNull
  public static RowMissionGetlikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the row view to its
    // container itself.
    return inflate(inflater, null, false);
  }

  public static RowMissionGetlikeBinding bind(@NonNull View view) {
    // Uses the library's default component, as the shorter inflate overload does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowMissionGetlikeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (RowMissionGetlikeBinding) bind(component, view, R.layout.row_mission_getlike);
  }
}
