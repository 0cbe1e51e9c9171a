/*
 * Wraps the introduce_premium_question layout: an ImageView, two TextViews and one plain View,
 * each held in a final field. The inflate overloads create that layout through DataBindingUtil,
 * either attached to a given parent or detached. The bind overloads adopt a view that is already
 * inflated. All of them cast the library result to this abstract type, and the ones without a
 * DataBindingComponent fill in the library default.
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
 * The fields are set once by the subclass and are never null.
 */
public abstract class IntroducePremiumQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View view7;

  /**
   * Called with views already resolved by id; a local field count of zero means nothing is
   * observed.
   */
  protected IntroducePremiumQuestionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView7, TextView textView10, TextView textView9,
      View view7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView7 = imageView7;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.view7 = view7;
  }

  @NonNull
  public static IntroducePremiumQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component, uses the default from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through unchanged; with attachToRoot false, root is used at most
   * for layout parameters, and nothing is attached.
   */
  @NonNull
  public static IntroducePremiumQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (IntroducePremiumQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.introduce_premium_question, root, attachToRoot, component);
  }

  @NonNull
  public static IntroducePremiumQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates without a parent and without attaching.
   */
  @NonNull
  public static IntroducePremiumQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (IntroducePremiumQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.introduce_premium_question, null, false, component);
  }

  /**
   * Binds an existing view rather than inflating, using the default component.
   */
  public static IntroducePremiumQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IntroducePremiumQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // ViewDataBinding.bind looks up the binding by the question layout id; the cast assumes the
    // view came from that layout.
    return (IntroducePremiumQuestionBinding)bind(component, view, R.layout.introduce_premium_question);
  }
}
