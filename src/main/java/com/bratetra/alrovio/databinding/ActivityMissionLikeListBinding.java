/*
 * Abstract binding for the activity_mission_like_list layout, holding its nine ID'd views as final
 * fields. These are an app bar and toolbar, a frame container, a refresh layout, a recycler view,
 * an empty-state layout with image and text, and an ask-new-question button. The inflate overloads
 * create the tree through DataBindingUtil, and the bind overloads wrap an existing one. Every path
 * hands the library this layout's ID, so it produces the matching subclass for the cast.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

public abstract class ActivityMissionLikeListBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final Button askNewQuestion;

  public final FrameLayout container;

  public final LinearLayout emptyLayout;

  public final ImageView emptyMonga;

  public final TextView emptyText;

  public final RecyclerView recyclerView;

  /**
   * Typed as the project's own swipe-refresh class, so the layout's refresh_layout view must be
   * that class or the subclass's cast fails.
   */
  public final AlroVioSwipeRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  /**
   * Arguments follow alphabetical field order, not slot order; the Impl maps each slot onto the
   * right parameter.
   */
  public ActivityMissionLikeListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button askNewQuestion, FrameLayout container,
      LinearLayout emptyLayout, ImageView emptyMonga, TextView emptyText,
      RecyclerView recyclerView, AlroVioSwipeRefreshLayout refreshLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.askNewQuestion = askNewQuestion;
    this.container = container;
    this.emptyLayout = emptyLayout;
    this.emptyMonga = emptyMonga;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public static ActivityMissionLikeListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the shared default component from DataBindingUtil when none is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMissionLikeListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (ActivityMissionLikeListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mission_like_list, root, attachToRoot, component);
  }

  public static ActivityMissionLikeListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMissionLikeListBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Builds the tree with no parent and without attaching it.
    return (ActivityMissionLikeListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mission_like_list, null, false, component);
  }

  public static ActivityMissionLikeListBinding bind(View view) {
    // Expects the root view of this layout; the layout ID given here chooses which binding the
    // library creates.
    return (ActivityMissionLikeListBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mission_like_list);
  }

  public static ActivityMissionLikeListBinding bind(View view, DataBindingComponent component) {
    return (ActivityMissionLikeListBinding)bind(component, view, R.layout.activity_mission_like_list);
  }
}
