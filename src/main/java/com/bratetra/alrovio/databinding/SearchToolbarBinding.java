/*
 * Exposes the search toolbar and its EditText as typed fields, and provides the inflate and bind
 * entry points for the search_toolbar layout. The two- and three-argument inflate overloads and
 * the single-argument bind supply DataBindingUtil.getDefaultComponent(). They then delegate to
 * overloads that name R.layout.search_toolbar directly. Results are cast to this type, so the
 * layout must resolve to a SearchToolbarBinding subclass.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bratetra.alrovio.R;

public abstract class SearchToolbarBinding extends ViewDataBinding {
  @NonNull
  public final EditText form;

  @NonNull
  public final Toolbar toolbar;

  public SearchToolbarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText form, Toolbar toolbar) {
    // Stores the views after the superclass has recorded the component and root; the subclass
    // passes form and toolbar in from its bindings array.
    super(_bindingComponent, _root, _localFieldCount);
    this.form = form;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (SearchToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.search_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (SearchToolbarBinding) DataBindingUtil.inflate(inflater, R.layout.search_toolbar, null, false, component);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component in DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot true adds the inflated toolbar to that root as part of
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (SearchToolbarBinding)bind(component, view, R.layout.search_toolbar);
  }
}
