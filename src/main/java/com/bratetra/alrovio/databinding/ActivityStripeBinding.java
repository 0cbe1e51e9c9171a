/*
 * Holds typed references to the views of the activity_stripe layout and provides static factories
 * that either inflate that layout or wrap a view already inflated from it. Each non-deprecated
 * inflate and bind overload forwards to its deprecated counterpart with a null component. The
 * deprecated overloads hand R.layout.activity_stripe to ViewDataBinding's inflateInternal or bind,
 * which build the concrete subclass. That subclass passes the found views into this constructor.
 * Every field is final and assigned once there, so all views can be read as soon as a factory
 * returns.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.CardInputWidget;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityStripeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomShadowContainer;

  @NonNull
  public final LinearLayout cardInputLayout;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final LinearLayout scanTextLayout;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views are matched to fields purely by argument position. priceText and scanText are both
   * TextView, and cardInputLayout and scanTextLayout are both LinearLayout, so swapping either
   * pair still compiles but wires the wrong view.
   */
  public ActivityStripeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomShadowContainer, LinearLayout cardInputLayout,
      CardInputWidget cardInputWidget, TextInputEditText emailEditText,
      TextInputLayout emailInputLayout, TextView priceText, TextView scanText,
      LinearLayout scanTextLayout, AppCompatButton submitButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShadowContainer = bottomShadowContainer;
    this.cardInputLayout = cardInputLayout;
    this.cardInputWidget = cardInputWidget;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.priceText = priceText;
    this.scanText = scanText;
    this.scanTextLayout = scanTextLayout;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityStripeBinding inflate(@NonNull LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // A two-argument call with null can only match the (LayoutInflater, Object) overload, so this
    // always reaches the deprecated method with a null component.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the returned binding's root view has no parent; the
    // caller must place it, for example with setContentView.
    return ViewDataBinding.<ActivityStripeBinding>inflateInternal(inflater, R.layout.activity_stripe, null, false, component);
  }

  @NonNull
  public static ActivityStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The four-argument call with a null last argument resolves to the deprecated overload below,
    // keeping root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, LayoutInflater ignores attachToRoot, since there is no parent to attach
    // to.
    return ViewDataBinding.<ActivityStripeBinding>inflateInternal(inflater, R.layout.activity_stripe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStripeBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityStripeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_stripe; ViewDataBinding.bind picks the
    // binding class by that layout id.
    return (ActivityStripeBinding)bind(component, view, R.layout.activity_stripe);
  }
}
