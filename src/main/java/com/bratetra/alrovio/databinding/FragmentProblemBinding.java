/*
 * Typed access to the fragment_problem layout: a custom swipe refresh layout, a recycler view and
 * the binding of an included view_problem_theme layout. Callers create it through the inflate or
 * bind overloads, all of which end in ViewDataBinding with the fragment_problem layout id. The
 * default-component overloads first look up DataBindingUtil's default component, which may be
 * null.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

public abstract class FragmentProblemBinding extends ViewDataBinding {
  @NonNull
  public final AlroVioSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView trekRecyclerView;

  /**
   * This is a nested binding, not a view, so the included layout's own views are reached through
   * it.
   */
  @NonNull
  public final ViewProblemThemeBinding viewProblemTheme;

  /**
   * The local field count lets the base class observe the included binding as a field. The
   * subclass passes 1 here.
   */
  public FragmentProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlroVioSwipeRefreshLayout swipeRefreshLayout, RecyclerView trekRecyclerView,
      ViewProblemThemeBinding viewProblemTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.trekRecyclerView = trekRecyclerView;
    this.viewProblemTheme = viewProblemTheme;
  }

  @NonNull
  public static FragmentProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProblemBinding>inflateInternal(inflater, R.layout.fragment_problem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentProblemBinding>inflateInternal(inflater, R.layout.fragment_problem, null, false, component);
  }

  @Deprecated
  public static FragmentProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_problem.
    return (FragmentProblemBinding)bind(component, view, R.layout.fragment_problem);
  }
}
