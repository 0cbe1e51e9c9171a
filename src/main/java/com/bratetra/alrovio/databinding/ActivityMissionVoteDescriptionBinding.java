/*
 * Exposes the views of the activity_mission_vote_description layout as typed final fields, and
 * offers static ways to inflate that layout or to wrap a view already inflated from it. Each
 * inflate and bind overload calls into DataBindingUtil or ViewDataBinding.bind with the same
 * layout id and casts the result to this type. The object returned is whatever subclass the
 * binding library maps to that id. Overloads with no component argument supply
 * DataBindingUtil.getDefaultComponent() themselves.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetra.alrovio.R;

/**
 * Holds the views that a subclass finds; the fields are final, so they stay fixed to the views
 * found when the binding was built.
 */
public abstract class ActivityMissionVoteDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button tryButton;

  /**
   * Stores the views that the subclass has already found, once only. The super call keeps the root
   * view and the local field count, which ViewDataBinding uses to size its tracking of observed
   * fields.
   */
  public ActivityMissionVoteDescriptionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout container, ProgressBar progressBar,
      Toolbar toolbar, Button tryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tryButton = tryButton;
  }

  @NonNull
  public static ActivityMissionVoteDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held in DataBindingUtil.getDefaultComponent(); the cast holds only because this layout id maps to
    // this binding type.
    return (ActivityMissionVoteDescriptionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mission_vote_description, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the same inflation as the default overload but with the caller's component; a null
   * component is passed to DataBindingUtil unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityMissionVoteDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityMissionVoteDescriptionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mission_vote_description, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMissionVoteDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and attachToRoot
    // false. The returned root is therefore detached, and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMissionVoteDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityMissionVoteDescriptionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_mission_vote_description, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The layout id given here decides which
   * binding is built, so the view must come from activity_mission_vote_description.
   */
  public static ActivityMissionVoteDescriptionBinding bind(@NonNull View view) {
    return (ActivityMissionVoteDescriptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mission_vote_description);
  }

  @Deprecated
  public static ActivityMissionVoteDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Calls the inherited static ViewDataBinding.bind with the caller's component in place of the
    // default one.
    return (ActivityMissionVoteDescriptionBinding)bind(component, view, R.layout.activity_mission_vote_description);
  }
}
