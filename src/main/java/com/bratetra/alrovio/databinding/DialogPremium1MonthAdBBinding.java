/*
 * Exposes the seven views of dialog_premium_1_month_ad_b as final fields, filled once by the
 * subclass constructor, along with static factories. The inflate overloads all lead to
 * inflateInternal with this layout id, either under a given parent or with none and attachToRoot
 * false. The bind overloads pass an existing view and the same id to the base bind.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class DialogPremium1MonthAdBBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final AppCompatButton okButton;

  /**
   * title is a LinearLayout while title1 and title2 are TextViews; the subclass's table gives
   * title slot 2, just before title1 and title2.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Parameters arrive in the order the subclass passes its slots, 7, 5, 1, 6, 2, 3, 4, and each is
   * stored in the matching field.
   */
  public DialogPremium1MonthAdBBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, TextView description,
      ImageView headerImage, AppCompatButton okButton, LinearLayout title, TextView title1,
      TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.description = description;
    this.headerImage = headerImage;
    this.okButton = okButton;
    this.title = title;
    this.title1 = title1;
    this.title2 = title2;
  }

  @NonNull
  public static DialogPremium1MonthAdBBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null argument only the Object overload fits, so this path inflates with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogPremium1MonthAdBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogPremium1MonthAdBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogPremium1MonthAdBBinding>inflateInternal(inflater, R.layout.dialog_premium_1_month_ad_b, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogPremium1MonthAdBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null root and attachToRoot false, so the caller
    // attaches the returned root view.
    return ViewDataBinding.<DialogPremium1MonthAdBBinding>inflateInternal(inflater, R.layout.dialog_premium_1_month_ad_b, null, false, bindingComponent);
  }

  public static DialogPremium1MonthAdBBinding bind(@NonNull View view) {
    // Delegates with a null component to the deprecated overload.
    return bind(view, null);
  }

  @Deprecated
  public static DialogPremium1MonthAdBBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogPremium1MonthAdBBinding)bind(bindingComponent, view, R.layout.dialog_premium_1_month_ad_b);
  }
}
