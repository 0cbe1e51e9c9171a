/*
 * Gives typed access to the views of the activity_mission_vote_list layout, including a
 * RecyclerView inside the app's own swipe-refresh container. It also provides static factories
 * that inflate the layout or attach to a view already inflated from it. Every factory hands the
 * activity_mission_vote_list id to the binding library and casts the result. Factories without a
 * component fall back to DataBindingUtil.getDefaultComponent().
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

/**
 * Holds the list screen's views as final fields, all fixed when the subclass constructor runs.
 */
public abstract class ActivityMissionVoteListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Uses the app's AlroVioSwipeRefreshLayout type rather than a library class, so the concrete
   * subclass must find a view of that exact type.
   */
  @NonNull
  public final AlroVioSwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views that the subclass already found; the super call passes the root view and the
   * count of observed local fields.
   */
  public ActivityMissionVoteListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, FrameLayout container, RecyclerView recyclerView,
      AlroVioSwipeRefreshLayout refreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Passes the parent and attachToRoot through to DataBindingUtil with the default component; with
   * attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static ActivityMissionVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityMissionVoteListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mission_vote_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMissionVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Same as the default overload, but with a caller-supplied component that may be null.
    return (ActivityMissionVoteListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mission_vote_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMissionVoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and the overload it calls inflates with a null parent
    // and attachToRoot false, so the result is an unattached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMissionVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMissionVoteListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mission_vote_list, null, false, component);
  }

  public static ActivityMissionVoteListBinding bind(@NonNull View view) {
    // Builds a binding around an existing view; the view must be the root of an
    // activity_mission_vote_list inflation, because this id picks the binding class.
    return (ActivityMissionVoteListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mission_vote_list);
  }

  @Deprecated
  public static ActivityMissionVoteListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Calls the inherited ViewDataBinding.bind with the given component instead of the default.
    return (ActivityMissionVoteListBinding)bind(component, view, R.layout.activity_mission_vote_list);
  }
}
