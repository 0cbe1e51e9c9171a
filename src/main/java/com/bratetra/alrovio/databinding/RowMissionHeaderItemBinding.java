/*
 * Binding base of row_mission_header_item. It declares no view fields and only offers inflate and
 * bind. The inflate overloads end in DataBindingUtil with R.layout.row_mission_header_item and use
 * the default component when none is given. The bind overloads pass the view and layout id to
 * ViewDataBinding.bind and cast the result.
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
 * Base binding for row_mission_header_item: one final field per view with an id.
 */
public abstract class RowMissionHeaderItemBinding extends ViewDataBinding {

  /**
   * Only forwards to ViewDataBinding, because there is no view reference to store.
   */
  public RowMissionHeaderItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

  @NonNull
  public static RowMissionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMissionHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RowMissionHeaderItemBinding>inflate(inflater, R.layout.row_mission_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowMissionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the header view itself.
    return inflate(inflater, null, false);
  }

  public static RowMissionHeaderItemBinding bind(@NonNull View view) {
    // Falls back to the default component, as the shorter inflate overload does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowMissionHeaderItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (RowMissionHeaderItemBinding) bind(component, view, R.layout.row_mission_header_item);
  }
}
