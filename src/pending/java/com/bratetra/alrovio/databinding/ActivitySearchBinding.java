/*
 * Gives typed access to the search screen's views: an app bar holding the app's SearchToolbar, and
 * a container with result, history-list and guide areas. It also offers static factories that
 * inflate activity_search or bind a view already inflated from it. Each factory passes the
 * activity_search id to the binding library and casts the result. The default component comes from
 * DataBindingUtil.getDefaultComponent() whenever none is given.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.search.SearchToolbar;

/**
 * Holds six final view fields, each set once by the subclass constructor.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  /**
   * Separate fields for the guide, result and history views let callers switch between these areas
   * directly.
   */
  @NonNull
  public final LinearLayout guideLayout;

  @NonNull
  public final FrameLayout resultLayout;

  @NonNull
  public final RecyclerView searchHistoryList;

  /**
   * Typed as the app's SearchToolbar, so the view found for this slot must be of that class or the
   * subclass cast fails.
   */
  @NonNull
  public final SearchToolbar searchToolbar;

  /**
   * Stores the views the subclass located, in parameter order; two parameters are FrameLayout, so
   * a swap between container and resultLayout would still compile.
   */
  public ActivitySearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout container, LinearLayout guideLayout,
      FrameLayout resultLayout, RecyclerView searchHistoryList, SearchToolbar searchToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.guideLayout = guideLayout;
    this.resultLayout = resultLayout;
    this.searchHistoryList = searchHistoryList;
    this.searchToolbar = searchToolbar;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates through the default component in DataBindingUtil.getDefaultComponent(); the cast depends on the layout id.
    return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Same inflation as above with the caller's component, which is forwarded even when null.
    return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the component overload, which inflates with a null parent and attachToRoot false, so
    // the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Wraps an existing view; the activity_search id selects the binding class, so the view must
    // come from that layout.
    return (ActivitySearchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Calls the inherited ViewDataBinding.bind with the supplied component.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
