/*
 * Exposes the eleven views of dialog_push_share as final fields and offers static ways to get a
 * binding. There are eight ImageViews, two TextViews and one LinearLayout, each set once by the
 * constructor. Every inflate overload ends in inflateInternal with this layout id, either under a
 * given parent or with none and attachToRoot false. bind hands an existing view and the same id to
 * the base bind, and the cast result is returned.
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
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class DialogPushShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView mongasamaImage;

  /**
   * The only LinearLayout among the fields.
   */
  @NonNull
  public final LinearLayout shareButtonContainer;

  @NonNull
  public final TextView shareContextText;

  @NonNull
  public final ImageView shareFacebook;

  @NonNull
  public final ImageView shareLine;

  @NonNull
  public final ImageView shareOther;

  @NonNull
  public final TextView shareTitleText;

  @NonNull
  public final ImageView shareTwitter;

  @NonNull
  public final ImageView shareWechat;

  @NonNull
  public final ImageView shareWeibo;

  /**
   * Parameters follow the fields' alphabetical order, and each is stored unchanged;
   * _localFieldCount goes to the base class.
   */
  public DialogPushShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ImageView mongasamaImage, LinearLayout shareButtonContainer,
      TextView shareContextText, ImageView shareFacebook, ImageView shareLine,
      ImageView shareOther, TextView shareTitleText, ImageView shareTwitter, ImageView shareWechat,
      ImageView shareWeibo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.mongasamaImage = mongasamaImage;
    this.shareButtonContainer = shareButtonContainer;
    this.shareContextText = shareContextText;
    this.shareFacebook = shareFacebook;
    this.shareLine = shareLine;
    this.shareOther = shareOther;
    this.shareTitleText = shareTitleText;
    this.shareTwitter = shareTwitter;
    this.shareWechat = shareWechat;
    this.shareWeibo = shareWeibo;
  }

  @NonNull
  public static DialogPushShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null argument resolves to the two-argument overload that takes an Object component, so the
    // view is inflated with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogPushShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogPushShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With a parent and attachToRoot true, the inflated view is added to that parent.
    return ViewDataBinding.<DialogPushShareBinding>inflateInternal(inflater, R.layout.dialog_push_share, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogPushShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and attachToRoot false, so the caller attaches the root view.
    return ViewDataBinding.<DialogPushShareBinding>inflateInternal(inflater, R.layout.dialog_push_share, null, false, bindingComponent);
  }

  public static DialogPushShareBinding bind(@NonNull View view) {
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static DialogPushShareBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the base call returning a binding built for this layout id.
    return (DialogPushShareBinding)bind(bindingComponent, view, R.layout.dialog_push_share);
  }
}
