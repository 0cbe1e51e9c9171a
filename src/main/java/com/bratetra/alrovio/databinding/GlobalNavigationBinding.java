/*
 * Declares typed, public final references to the eighteen id-bearing views of the
 * global_navigation layout, each filled once through the constructor by a concrete subclass such
 * as GlobalNavigationBindingImpl. Callers get an instance through the static inflate or bind
 * factories. These pass R.layout.global_navigation to DataBindingUtil or to ViewDataBinding.bind
 * and cast the result to this type. Overloads that take no component substitute
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of the two component-taking
 * forms.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public abstract class GlobalNavigationBinding extends ViewDataBinding {
  public final ImageView activityButton;
  public final LinearLayout activityButtonArea;
  public final TextView activityCount;
  public final TextView activityText;
  public final View blankSpace;
  public final ImageView homeButton;
  public final LinearLayout homeButtonArea;
  public final TextView homeText;
  public final ImageView profileButton;
  public final LinearLayout profileButtonArea;
  public final TextView profileText;
  public final ImageView questionButton;
  public final RelativeLayout questionButtonLayout;
  public final ImageView settingsButton;
  public final LinearLayout settingsButtonArea;
  public final TextView settingsText;
  public final View tutorialComposeOverlay;
  public final View upShadow;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed local fields it
   * tracks. The view arguments follow the field order, not the subclass's slot order, so a
   * subclass must cast its bindings-array entries in exactly this sequence.
   */
  protected GlobalNavigationBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView activityButton, LinearLayout activityButtonArea,
      TextView activityCount, TextView activityText, View blankSpace, ImageView homeButton,
      LinearLayout homeButtonArea, TextView homeText, ImageView profileButton,
      LinearLayout profileButtonArea, TextView profileText, ImageView questionButton,
      RelativeLayout questionButtonLayout, ImageView settingsButton,
      LinearLayout settingsButtonArea, TextView settingsText, View tutorialComposeOverlay,
      View upShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityButton = activityButton;
    this.activityButtonArea = activityButtonArea;
    this.activityCount = activityCount;
    this.activityText = activityText;
    this.blankSpace = blankSpace;
    this.homeButton = homeButton;
    this.homeButtonArea = homeButtonArea;
    this.homeText = homeText;
    this.profileButton = profileButton;
    this.profileButtonArea = profileButtonArea;
    this.profileText = profileText;
    this.questionButton = questionButton;
    this.questionButtonLayout = questionButtonLayout;
    this.settingsButton = settingsButton;
    this.settingsButtonArea = settingsButtonArea;
    this.settingsText = settingsText;
    this.tutorialComposeOverlay = tutorialComposeOverlay;
    this.upShadow = upShadow;
  }

  /**
   * Convenience overloads fall back to the default binding component from
   * androidx.databinding.DataBindingUtil.getDefaultComponent().
   */
  public static GlobalNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view is not added to it. The
   * cast holds because DataBindingUtil picks the generated implementation registered for this
   * layout id.
   */
  public static GlobalNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      androidx.databinding.DataBindingComponent bindingComponent) {
    return (GlobalNavigationBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.global_navigation, root, attachToRoot, bindingComponent);
  }

  public static GlobalNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout params and the caller must add
   * it to a hierarchy.
   */
  public static GlobalNavigationBinding inflate(LayoutInflater inflater,
      androidx.databinding.DataBindingComponent bindingComponent) {
    return (GlobalNavigationBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.global_navigation, null, false, bindingComponent);
  }

  public static GlobalNavigationBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated. The layout id selects this layout's generated
   * implementation through the base class instead of inflating anything.
   */
  public static GlobalNavigationBinding bind(View view,
      androidx.databinding.DataBindingComponent bindingComponent) {
    return (GlobalNavigationBinding)bind(bindingComponent, view, R.layout.global_navigation);
  }
}
