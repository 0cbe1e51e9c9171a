/*
 * Holds the four views of the dialog_let_use_ticket layout as final fields, set once by the
 * constructor, and offers static ways to get an instance. Every inflate overload ends in
 * inflateInternal with this layout id, either under a given parent or with none and attachToRoot
 * false. Both bind overloads end in the base bind call, which is handed an existing view and the
 * same layout id.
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

public abstract class DialogLetUseTicketBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final AppCompatButton okButton;

  /**
   * _localFieldCount goes to the base class as the number of observed fields, and the views are
   * stored exactly as passed.
   */
  public DialogLetUseTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, TextView description, ImageView headerImage,
      AppCompatButton okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.description = description;
    this.headerImage = headerImage;
    this.okButton = okButton;
  }

  @NonNull
  public static DialogLetUseTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null argument only fits the two-argument overload that takes an Object binding component,
    // so this inflates with no parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogLetUseTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component on to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogLetUseTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogLetUseTicketBinding>inflateInternal(inflater, R.layout.dialog_let_use_ticket, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogLetUseTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogLetUseTicketBinding>inflateInternal(inflater, R.layout.dialog_let_use_ticket, null, false, bindingComponent);
  }

  public static DialogLetUseTicketBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogLetUseTicketBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the base call returning a binding built for this layout id.
    return (DialogLetUseTicketBinding)bind(bindingComponent, view, R.layout.dialog_let_use_ticket);
  }
}
