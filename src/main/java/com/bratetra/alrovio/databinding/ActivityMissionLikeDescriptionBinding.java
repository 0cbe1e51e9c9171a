/*
 * Abstract binding for the activity_mission_like_description layout, exposing its five ID'd views
 * as final fields: an app bar, toolbar, linear container, progress bar and try button. Static
 * factories either inflate the layout through DataBindingUtil or wrap a view already inflated from
 * it. Each factory passes this layout's resource ID, which is what makes the cast to this type
 * hold. Factories that lack a component fill in the default one and delegate.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetra.alrovio.R;

public abstract class ActivityMissionLikeDescriptionBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout container;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final Button tryButton;

  /**
   * Subclass constructors supply the views already found in the inflated tree; the assignments
   * here are the only writes to these fields.
   */
  public ActivityMissionLikeDescriptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout container, ProgressBar progressBar,
      Toolbar toolbar, Button tryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tryButton = tryButton;
  }

  public static ActivityMissionLikeDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component in DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMissionLikeDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // When attachToRoot is true the result is added to root; when false, root is used only for its
    // layout parameters.
    return (ActivityMissionLikeDescriptionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mission_like_description, root, attachToRoot, component);
  }

  public static ActivityMissionLikeDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMissionLikeDescriptionBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return (ActivityMissionLikeDescriptionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mission_like_description, null, false, component);
  }

  public static ActivityMissionLikeDescriptionBinding bind(View view) {
    return (ActivityMissionLikeDescriptionBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mission_like_description);
  }

  public static ActivityMissionLikeDescriptionBinding bind(View view,
      DataBindingComponent component) {
    return (ActivityMissionLikeDescriptionBinding)bind(component, view, R.layout.activity_mission_like_description);
  }
}
