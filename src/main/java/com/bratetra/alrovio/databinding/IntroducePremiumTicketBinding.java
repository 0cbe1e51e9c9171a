/*
 * Gives typed access to the introduce_premium_ticket layout through four final fields: an
 * ImageView, two TextViews and a plain View, with the same field names as the question binding.
 * The static inflate overloads create the layout through DataBindingUtil, attached to a parent or
 * detached. The bind overloads attach to a view that is already inflated. Each result is cast to
 * this type, and overloads with no component use the library default.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * The views are supplied once by the concrete subclass and held in final fields.
 */
public abstract class IntroducePremiumTicketBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  /**
   * Declared as a plain View, not a widget subclass.
   */
  @NonNull
  public final View view7;

  /**
   * Views arrive already resolved; the local field count is the number of observables the base
   * class tracks.
   */
  protected IntroducePremiumTicketBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView7, TextView textView10, TextView textView9, View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView7 = imageView7;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.view7 = view7;
  }

  @NonNull
  public static IntroducePremiumTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Full form of the attaching path: the parent and the attach flag go straight to DataBindingUtil
   * with the ticket layout id.
   */
  @NonNull
  public static IntroducePremiumTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (IntroducePremiumTicketBinding)DataBindingUtil.inflate(inflater, R.layout.introduce_premium_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static IntroducePremiumTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Detached form: the parent is null and the attach flag is false, so the caller places the
   * returned root itself.
   */
  @NonNull
  public static IntroducePremiumTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (IntroducePremiumTicketBinding)DataBindingUtil.inflate(inflater, R.layout.introduce_premium_ticket, null, false, component);
  }

  /**
   * For a hierarchy already inflated from the ticket layout; no new views are created.
   */
  public static IntroducePremiumTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IntroducePremiumTicketBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes that the view was inflated from introduce_premium_ticket.
    return (IntroducePremiumTicketBinding)bind(component, view, R.layout.introduce_premium_ticket);
  }
}
