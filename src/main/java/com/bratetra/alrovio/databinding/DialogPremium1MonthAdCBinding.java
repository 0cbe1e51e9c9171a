/*
 * Exposes the five views of dialog_premium_1_month_ad_c as final fields and offers static
 * factories for the binding. The inflate overloads pass this layout id to inflateInternal, with a
 * given parent or with none and attachToRoot false. The bind overloads hand an existing view and
 * the same id to the base bind. The subclass's constructor supplies the views.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class DialogPremium1MonthAdCBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final AppCompatButton okButton;

  /**
   * Unlike the B variant, title here is a single TextView.
   */
  @NonNull
  public final TextView title;

  /**
   * Each view is stored as received, and _localFieldCount goes to the base class.
   */
  public DialogPremium1MonthAdCBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, TextView description,
      ImageView headerImage, AppCompatButton okButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.description = description;
    this.headerImage = headerImage;
    this.okButton = okButton;
    this.title = title;
  }

  @NonNull
  public static DialogPremium1MonthAdCBinding inflate(@NonNull LayoutInflater inflater) {
    // A null argument resolves to the two-argument Object overload, giving no parent and no
    // attachment.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogPremium1MonthAdCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogPremium1MonthAdCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogPremium1MonthAdCBinding>inflateInternal(inflater, R.layout.dialog_premium_1_month_ad_c, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogPremium1MonthAdCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<DialogPremium1MonthAdCBinding>inflateInternal(inflater, R.layout.dialog_premium_1_month_ad_c, null, false, bindingComponent);
  }

  public static DialogPremium1MonthAdCBinding bind(@NonNull View view) {
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static DialogPremium1MonthAdCBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the base result, which depends on the base call building a binding for this layout id.
    return (DialogPremium1MonthAdCBinding)bind(bindingComponent, view, R.layout.dialog_premium_1_month_ad_c);
  }
}
