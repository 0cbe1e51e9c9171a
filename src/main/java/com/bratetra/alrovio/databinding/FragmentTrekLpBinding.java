/*
 * Exposes the three views of fragment_trek_lp as final fields that the constructor sets once.
 * Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with the
 * fragment_trek_lp resource id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

/**
 * Binding for fragment_trek_lp: the native landing's RecyclerView and the web landing's WebView with
 * its progress container.
 */
public abstract class FragmentTrekLpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final WebView webView;

  /**
   * The arguments are stored in the order recyclerView, progressContainer, webView. This differs
   * from the slot order 1, 3, 2 that the subclass uses, so callers must pass them by role.
   */
  public FragmentTrekLpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, FrameLayout progressContainer, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.progressContainer = progressContainer;
    this.webView = webView;
  }

  @NonNull
  public static FragmentTrekLpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrekLpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTrekLpBinding>inflateInternal(inflater, R.layout.fragment_trek_lp, null, false, component);
  }

  @NonNull
  public static FragmentTrekLpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; either way, the binding is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrekLpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrekLpBinding>inflateInternal(inflater, R.layout.fragment_trek_lp, root, attachToRoot, component);
  }

  public static FragmentTrekLpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an untyped component instead of the default one.
   */
  @Deprecated
  public static FragmentTrekLpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTrekLpBinding)bind(component, view, R.layout.fragment_trek_lp);
  }
}
