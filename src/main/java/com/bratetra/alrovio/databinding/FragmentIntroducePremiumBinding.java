/*
 * Binds the fragment_introduce_premium layout to typed references for its progress bar and web
 * view. The inflate and bind overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads hand the layout id to
 * ViewDataBinding, and the concrete subclass supplies the located views through the constructor.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class FragmentIntroducePremiumBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Stores views a subclass has already located. The local field count goes straight to
   * ViewDataBinding, which creates one observer slot per counted field.
   */
  public FragmentIntroducePremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static FragmentIntroducePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was ever set, and it is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntroducePremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntroducePremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntroducePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntroducePremiumBinding>inflateInternal(inflater, R.layout.fragment_introduce_premium, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIntroducePremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root comes back unattached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentIntroducePremiumBinding>inflateInternal(inflater, R.layout.fragment_introduce_premium, null, false, component);
  }

  @Deprecated
  public static FragmentIntroducePremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_introduce_premium inflation, because the
    // lookup goes by the layout id given here.
    return (FragmentIntroducePremiumBinding)bind(component, view, R.layout.fragment_introduce_premium);
  }
}
