/*
 * Gives typed access to the search_language_select_spinner layout, whose one exposed view is an
 * AutoCompleteTextView dropdown. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding to
 * inflate the layout or to attach to an existing view tree.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class SearchLanguageSelectSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView filledExposedDropdown;

  public SearchLanguageSelectSpinnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView filledExposedDropdown) {
    super(_bindingComponent, _root, _localFieldCount);
    // The caller of this constructor supplies the dropdown already found in the layout, so users
    // of the binding reach it without a view lookup.
    this.filledExposedDropdown = filledExposedDropdown;
  }

  @NonNull
  public static SearchLanguageSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchLanguageSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchLanguageSelectSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchLanguageSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the inflated tree is added to root, and with
    // a null root nothing is attached.
    return ViewDataBinding.<SearchLanguageSelectSpinnerBinding>inflateInternal(inflater, R.layout.search_language_select_spinner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchLanguageSelectSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the layout is inflated without a parent, so LayoutInflater applies no
    // layout params from the XML root until the caller adds the view somewhere.
    return ViewDataBinding.<SearchLanguageSelectSpinnerBinding>inflateInternal(inflater, R.layout.search_language_select_spinner, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SearchLanguageSelectSpinnerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id ties the lookup to this layout, and the result is cast to this binding type.
    return (SearchLanguageSelectSpinnerBinding)bind(component, view, R.layout.search_language_select_spinner);
  }
}
