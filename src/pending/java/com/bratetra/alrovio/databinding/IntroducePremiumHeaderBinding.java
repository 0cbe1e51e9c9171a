package com.bratetra.alrovio.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.f;
import android.databinding.g;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Abstract binding for the header layout, exposing its four id-bearing views as final fields.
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
   * Fields are assigned once from views already found in the inflated layout.
   */
  protected IntroducePremiumHeaderBinding(f _bindingComponent, View _root, int _localFieldCount,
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
    // Without a component, falls back to the default from g.a().
    return inflate(inflater, root, attachToRoot, g.a());
  }

  @NonNull
  public static IntroducePremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable f component) {
    return (IntroducePremiumHeaderBinding)g.a(inflater, R.layout.introduce_premium_header, root, attachToRoot, component);
  }

  @NonNull
  public static IntroducePremiumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, g.a());
  }

  @NonNull
  public static IntroducePremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable f component) {
    // Inflates with no parent and no attach; the caller places the returned root.
    return (IntroducePremiumHeaderBinding)g.a(inflater, R.layout.introduce_premium_header, null, false, component);
  }

  public static IntroducePremiumHeaderBinding bind(@NonNull View view) {
    return bind(view, g.a());
  }

  public static IntroducePremiumHeaderBinding bind(@NonNull View view, @Nullable f component) {
    // Only valid for a view inflated from introduce_premium_header; the result is cast to this
    // type.
    return (IntroducePremiumHeaderBinding)bind(component, view, R.layout.introduce_premium_header);
  }
}
