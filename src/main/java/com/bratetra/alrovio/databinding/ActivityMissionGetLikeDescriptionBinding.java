/*
 * Abstract binding for the activity_mission_get_like_description layout that holds its seven ID'd
 * views as final fields and offers static factories to build an instance. The inflate overloads
 * create the view tree through DataBindingUtil.inflate, and the bind overloads wrap a tree that is
 * already inflated. Both pass this layout's resource ID, so the library builds the matching
 * concrete subclass that the casts rely on. Overloads without a DataBindingComponent fill in the
 * default component before delegating.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.ViewPagerIndicator;

public abstract class ActivityMissionGetLikeDescriptionBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never replaced, so callers can keep
   * references for the life of the binding.
   */
  public final AppBarLayout appBar;

  public final RelativeLayout container;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  public final Button tryButton;

  public final ViewPager viewPager;

  public final ViewPagerIndicator viewPagerIndicator;

  /**
   * Called only through subclass constructors, which look the views up in the inflated tree first;
   * _localFieldCount goes to the base class, and the Impl passes 0.
   */
  public ActivityMissionGetLikeDescriptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, RelativeLayout container, ProgressBar progressBar,
      Toolbar toolbar, Button tryButton, ViewPager viewPager,
      ViewPagerIndicator viewPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tryButton = tryButton;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  public static ActivityMissionGetLikeDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With no component given, the shared default held in DataBindingUtil.getDefaultComponent() is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMissionGetLikeDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return (ActivityMissionGetLikeDescriptionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mission_get_like_description, root, attachToRoot, component);
  }

  public static ActivityMissionGetLikeDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMissionGetLikeDescriptionBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    // Passes a null parent and false, so the root view comes back detached and without parent
    // layout parameters.
    return (ActivityMissionGetLikeDescriptionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_mission_get_like_description, null, false, component);
  }

  public static ActivityMissionGetLikeDescriptionBinding bind(View view) {
    // The view must be the root of this layout, since the layout ID passed here decides which
    // binding class the library builds for the cast.
    return (ActivityMissionGetLikeDescriptionBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mission_get_like_description);
  }

  public static ActivityMissionGetLikeDescriptionBinding bind(View view,
      DataBindingComponent component) {
    return (ActivityMissionGetLikeDescriptionBinding)bind(component, view, R.layout.activity_mission_get_like_description);
  }
}
