package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import b.l.e_2;
import b.l.f_2;

import com.bratetra.alrovio.R;

/**
 * Base binding for search_toolbar; the Toolbar is also the root view.
 */
public abstract class SearchToolbarBinding extends ViewDataBinding {
  @NonNull
  public final EditText form;

  @NonNull
  public final Toolbar toolbar;

  public SearchToolbarBinding(e_2 _bindingComponent, View _root, int _localFieldCount,
      EditText form, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.form = form;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable e_2 component) {
    // The cast assumes R.layout.search_toolbar produces a SearchToolbarBinding.
    return (SearchToolbarBinding) f_2.a(inflater, R.layout.search_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable e_2 component) {
    return (SearchToolbarBinding) f_2.a(inflater, R.layout.search_toolbar, null, false, component);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component in f_2.b.
    return inflate(inflater, f_2.b);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, f_2.b);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View view) {
    return bind(view, f_2.b);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View view, @Nullable e_2 component) {
    // A view from another layout causes a ClassCastException at this cast.
    return (SearchToolbarBinding)bind(component, view, R.layout.search_toolbar);
  }
}
