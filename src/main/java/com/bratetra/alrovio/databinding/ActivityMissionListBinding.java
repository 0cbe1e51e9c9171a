/*
 * Abstract binding for the activity_mission_list layout, exposing its ten ID'd views as final
 * fields. Among them are a background image, a recycler view, a progress bar, and an error layout
 * with image, text and retry button. Static factories inflate the layout through DataBindingUtil
 * or wrap an already inflated root. Every factory passes this layout's ID, so the library creates
 * the matching subclass that the casts depend on.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetra.alrovio.R;

public abstract class ActivityMissionListBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageView background;

  /**
   * Typed as ConstraintLayout, so the container view in the layout must be one for the subclass
   * cast to succeed.
   */
  public final ConstraintLayout container;

  public final ImageView emptyMonga;

  public final TextView emptyText;

  public final LinearLayout errorLayout;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final Button retryButton;

  public final Toolbar toolbar;

  /**
   * Receives views already found by the subclass; parameters are in alphabetical field order, so
   * the Impl reorders its slots to match.
   */
  public ActivityMissionListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView background, ConstraintLayout container, ImageView emptyMonga,
      TextView emptyText, LinearLayout errorLayout, ProgressBar progressBar,
      RecyclerView recyclerView, Button retryButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.background = background;
    this.container = container;
    this.emptyMonga = emptyMonga;
    this.emptyText = emptyText;
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.retryButton = retryButton;
    this.toolbar = toolbar;
  }

  public static ActivityMissionListBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent through the component-taking overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMissionListBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return (ActivityMissionListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mission_list, null, false, component);
  }

  public static ActivityMissionListBinding bind(View view) {
    // The view must be this layout's root, since the layout ID here selects the binding class.
    return (ActivityMissionListBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mission_list);
  }

  public static ActivityMissionListBinding bind(View view, DataBindingComponent component) {
    return (ActivityMissionListBinding)bind(component, view, R.layout.activity_mission_list);
  }

  public static ActivityMissionListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component in DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMissionListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (ActivityMissionListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mission_list, root, attachToRoot, component);
  }
}
