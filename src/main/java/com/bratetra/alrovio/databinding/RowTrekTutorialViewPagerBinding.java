/*
 * Declares the binding type for the row_trek_tutorial_view_pager layout, with a description
 * ImageView and TextView as public final fields fixed at construction. Each static factory ends in
 * a ViewDataBinding call keyed by this layout's resource id: inflate builds a fresh view tree, and
 * bind wraps an existing one. The non-deprecated forms pass null as the component.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class RowTrekTutorialViewPagerBinding extends ViewDataBinding {
  public final ImageView descriptionImage;

  public final TextView descriptionText;

  /**
   * The image comes before the text here, while the Impl's id table gives the text slot 1 and the
   * image slot 2, so the Impl passes bindings[2] first.
   */
  public RowTrekTutorialViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView descriptionImage, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionImage = descriptionImage;
    this.descriptionText = descriptionText;
  }

  public static RowTrekTutorialViewPagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static RowTrekTutorialViewPagerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot go to inflation unchanged; with attachToRoot false, a given root only
    // supplies the layout parameters.
    return ViewDataBinding.<RowTrekTutorialViewPagerBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.row_trek_tutorial_view_pager, root, attachToRoot, component);
  }

  public static RowTrekTutorialViewPagerBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static RowTrekTutorialViewPagerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<RowTrekTutorialViewPagerBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.row_trek_tutorial_view_pager, null, false, component);
  }

  public static RowTrekTutorialViewPagerBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowTrekTutorialViewPagerBinding bind(View view,
      Object component) {
    // Casts the ViewDataBinding result, so the view must come from this layout.
    return (RowTrekTutorialViewPagerBinding)bind(component, view, com.bratetra.alrovio.R.layout.row_trek_tutorial_view_pager);
  }
}
