/*
 * Exposes the timezone row's RadioButton and the static ways to inflate or bind the
 * recycler_row_timezone_selector layout. Each inflate overload passes through to
 * ViewDataBinding.inflateInternal with that layout id; the shorter forms fill in a null component,
 * and the single-argument form also a null parent with attachToRoot false. Both bind forms go to
 * ViewDataBinding.bind for the same layout and cast the result to this type.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class RecyclerRowTimezoneSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton timezoneRadioButton;

  /**
   * The RadioButton is stored once in a final field, and _localFieldCount is passed up unchanged.
   */
  public RecyclerRowTimezoneSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton timezoneRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timezoneRadioButton = timezoneRadioButton;
  }

  @NonNull
  public static RecyclerRowTimezoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds a null component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RecyclerRowTimezoneSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row's root has to be added to its
    // container by the caller.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RecyclerRowTimezoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies layout parameters for the
    // inflated row.
    return ViewDataBinding.<RecyclerRowTimezoneSelectorBinding>inflateInternal(inflater, R.layout.recycler_row_timezone_selector, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecyclerRowTimezoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerRowTimezoneSelectorBinding>inflateInternal(inflater, R.layout.recycler_row_timezone_selector, null, false, component);
  }

  public static RecyclerRowTimezoneSelectorBinding bind(@NonNull View view) {
    // Uses a null component; the view passed in must already be inflated from
    // recycler_row_timezone_selector.
    return bind(view, null);
  }

  @Deprecated
  public static RecyclerRowTimezoneSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecyclerRowTimezoneSelectorBinding)bind(component, view, R.layout.recycler_row_timezone_selector);
  }
}
