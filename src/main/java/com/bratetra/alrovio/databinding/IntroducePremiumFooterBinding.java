/*
 * Gives typed access to three views of the introduce_premium_footer layout: a billing button and
 * two text labels. Each static factory either inflates that layout through DataBindingUtil or
 * wraps a view already inflated from it, then casts the library's result to this type. The view
 * fields are filled once, through the protected constructor. Overloads without a
 * DataBindingComponent pass the library default, so every path ends in one of two library calls
 * keyed by the same layout id.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Abstract holder of the footer's views; the subclass finds the views and passes them in through
 * the constructor.
 */
public abstract class IntroducePremiumFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBilling;

  @NonNull
  public final TextView premiumLandingLabelAgreementOnTerms2;

  @NonNull
  public final TextView premiumLandingLabelTrial;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount is the number of
   * observed fields, and the footer subclass in this package passes zero.
   */
  protected IntroducePremiumFooterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button buttonBilling, TextView premiumLandingLabelAgreementOnTerms2,
      TextView premiumLandingLabelTrial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBilling = buttonBilling;
    this.premiumLandingLabelAgreementOnTerms2 = premiumLandingLabelAgreementOnTerms2;
    this.premiumLandingLabelTrial = premiumLandingLabelTrial;
  }

  @NonNull
  public static IntroducePremiumFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default binding component from DataBindingUtil.getDefaultComponent() is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches the new hierarchy to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static IntroducePremiumFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (IntroducePremiumFooterBinding)DataBindingUtil.inflate(inflater, R.layout.introduce_premium_footer, root, attachToRoot, component);
  }

  @NonNull
  public static IntroducePremiumFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller gets a detached hierarchy and
   * must add it to a container itself.
   */
  @NonNull
  public static IntroducePremiumFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (IntroducePremiumFooterBinding)DataBindingUtil.inflate(inflater, R.layout.introduce_premium_footer, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from introduce_premium_footer instead of inflating a
   * new one.
   */
  public static IntroducePremiumFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IntroducePremiumFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses ViewDataBinding.bind with this layout id; the cast assumes the view came from this
    // layout.
    return (IntroducePremiumFooterBinding)bind(component, view, R.layout.introduce_premium_footer);
  }
}
