package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the row_lp_comparison_header layout; it exposes the one view the layout gives an id,
 * as a final field set once in the constructor.
 */
public abstract class RowLpComparisonHeaderBinding extends ViewDataBinding {
  public final TextView titleTextView;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0 because the layout binds
   * no variables.
   */
  public RowLpComparisonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
  }

  /**
   * Passes a null component on, so the DataBindingUtil value read here does not reach the
   * binding.
   */
  public static RowLpComparisonHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static RowLpComparisonHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates through ViewDataBinding so the layout is tagged and mapped to the Impl subclass
    // rather than a plain view tree.
    return ViewDataBinding.<RowLpComparisonHeaderBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.row_lp_comparison_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout params from a parent are not applied.
   */
  public static RowLpComparisonHeaderBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static RowLpComparisonHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<RowLpComparisonHeaderBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.row_lp_comparison_header, null, false, component);
  }

  /**
   * Wraps an already inflated view; the view must come from row_lp_comparison_header or the cast
   * in the next bind fails.
   */
  public static RowLpComparisonHeaderBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowLpComparisonHeaderBinding bind(View view, Object component) {
    // The cast assumes the framework returns this layout's binding type for the given layout id.
    return (RowLpComparisonHeaderBinding)bind(component, view, com.bratetra.alrovio.R.layout.row_lp_comparison_header);
  }
}
