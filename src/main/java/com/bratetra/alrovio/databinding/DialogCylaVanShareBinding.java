/*
 * Gives typed access to a dialog layout made of a close icon, a card holding an image, and a row
 * of share image views. The layout it inflates and binds is R.layout.dialog_featured_answer_share.
 * Each static inflate and bind overload passes that id to the binding library and casts the result
 * to this type. When no component is given, DataBindingUtil.getDefaultComponent() is used.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bratetra.alrovio.R;

/**
 * Holds ten final view fields; six are share targets laid out inside shareButtonContainer.
 */
public abstract class DialogCylaVanShareBinding extends ViewDataBinding {
  @NonNull
  public final CardView backgroundCard;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView image;

  /**
   * The container for the share image views; the individual targets are also exposed directly as
   * their own fields.
   */
  @NonNull
  public final LinearLayout shareButtonContainer;

  @NonNull
  public final ImageView shareFacebook;

  @NonNull
  public final ImageView shareLine;

  @NonNull
  public final ImageView shareOther;

  @NonNull
  public final ImageView shareTwitter;

  @NonNull
  public final ImageView shareWechat;

  @NonNull
  public final ImageView shareWeibo;

  /**
   * Takes the ten views in alphabetical field order and stores each one once. The subclass must
   * pass them in exactly this order, because several share the ImageView type and a swap would
   * still compile.
   */
  public DialogCylaVanShareBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView backgroundCard, ImageView closeButton, ImageView image,
      LinearLayout shareButtonContainer, ImageView shareFacebook, ImageView shareLine,
      ImageView shareOther, ImageView shareTwitter, ImageView shareWechat, ImageView shareWeibo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundCard = backgroundCard;
    this.closeButton = closeButton;
    this.image = image;
    this.shareButtonContainer = shareButtonContainer;
    this.shareFacebook = shareFacebook;
    this.shareLine = shareLine;
    this.shareOther = shareOther;
    this.shareTwitter = shareTwitter;
    this.shareWechat = shareWechat;
    this.shareWeibo = shareWeibo;
  }

  /**
   * Inflates dialog_featured_answer_share with the default component, attaching to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogCylaVanShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogCylaVanShareBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_featured_answer_share, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCylaVanShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Same inflation using the given component; null is passed straight through.
    return (DialogCylaVanShareBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_featured_answer_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCylaVanShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which uses a null parent and attachToRoot false, so the
    // dialog's root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCylaVanShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The null parent means layout parameters from a parent are not applied at inflation.
    return (DialogCylaVanShareBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_featured_answer_share, null, false, component);
  }

  public static DialogCylaVanShareBinding bind(@NonNull View view) {
    // Wraps an existing view; that view must have been inflated from dialog_featured_answer_share,
    // because this id decides the binding type.
    return (DialogCylaVanShareBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_featured_answer_share);
  }

  @Deprecated
  public static DialogCylaVanShareBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Calls the inherited ViewDataBinding.bind with the caller's component.
    return (DialogCylaVanShareBinding)bind(component, view, R.layout.dialog_featured_answer_share);
  }
}
