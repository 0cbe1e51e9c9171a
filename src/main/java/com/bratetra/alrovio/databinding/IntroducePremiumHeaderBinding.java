/*
 * Exposes four views of the introduce_premium_header layout as typed fields: a billing button, an
 * agreement label, a shield image and one more text view. The static inflate overloads build the
 * hierarchy through DataBindingUtil, and the bind overloads wrap a view that is already inflated;
 * both cast the library's result to this type. Each call that has no DataBindingComponent forwards
 * the library default, so every entry point reaches the same layout id.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Abstract view holder for the header; its fields are final and are assigned only by the
 * constructor.
 */
public abstract class IntroducePremiumHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBilling;

  @NonNull
  public final TextView premiumLandingLabelAgreementOnTerms;

  @NonNull
  public final ImageView premiumShield;

  @NonNull
  public final TextView textView7;

  /**
   * Each parameter is a view that the subclass found by id; the local field count tells the base
   * class how many observables to track.
   */
  protected IntroducePremiumHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button buttonBilling, TextView premiumLandingLabelAgreementOnTerms, ImageView premiumShield,
      TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBilling = buttonBilling;
    this.premiumLandingLabelAgreementOnTerms = premiumLandingLabelAgreementOnTerms;
    this.premiumShield = premiumShield;
    this.textView7 = textView7;
  }

  @NonNull
  public static IntroducePremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, falls back to the default from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Four-argument core of the attaching path. The new views join root only when attachToRoot is
   * true.
   */
  @NonNull
  public static IntroducePremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (IntroducePremiumHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.introduce_premium_header, root, attachToRoot, component);
  }

  @NonNull
  public static IntroducePremiumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Core of the detached path. The parent is null and attachToRoot is false, so the result is not
   * yet in any view tree.
   */
  @NonNull
  public static IntroducePremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (IntroducePremiumHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.introduce_premium_header, null, false, component);
  }

  /**
   * Use this when the header is already inflated, e.g. as part of a larger layout, so that its
   * views are not created twice.
   */
  public static IntroducePremiumHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IntroducePremiumHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding.bind with the header layout id; the cast relies on the view
    // having been inflated from that layout.
    return (IntroducePremiumHeaderBinding)bind(component, view, R.layout.introduce_premium_header);
  }
}
