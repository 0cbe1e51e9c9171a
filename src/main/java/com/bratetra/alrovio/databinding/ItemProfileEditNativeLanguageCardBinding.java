/*
 * Holds typed references to eight views of the item_profile_edit_native_language_card layout: an
 * ImageView, two LinearLayouts, a FrameLayout and four TextViews. Its static inflate overloads
 * create that layout through DataBindingUtil, either attached to a parent or detached. Its bind
 * overloads wrap an existing view instead. Each path casts the library result to this type, and
 * overloads without a DataBindingComponent forward the library default.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Abstract binding; a subclass resolves the eight views and passes them to the constructor.
 */
public abstract class ItemProfileEditNativeLanguageCardBinding extends ViewDataBinding {
  /**
   * Declared as an ImageView, not a Button, so only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView buttonDelete;

  /**
   * A LinearLayout container, not a Button widget.
   */
  @NonNull
  public final LinearLayout buttonLanguage;

  @NonNull
  public final LinearLayout buttonLanguageLevel;

  /**
   * A FrameLayout that contains other views, not a single control.
   */
  @NonNull
  public final FrameLayout deleteButtonContainer;

  @NonNull
  public final TextView icNative;

  @NonNull
  public final TextView nativeLanguage;

  @NonNull
  public final TextView nativeLanguageLevel;

  @NonNull
  public final TextView textView29;

  /**
   * The parameters follow the field order, which is alphabetical by field name. A subclass must
   * pass its views in exactly this order, since several share a type and a swap would still
   * compile, e.g. nativeLanguage and nativeLanguageLevel are both TextViews.
   */
  protected ItemProfileEditNativeLanguageCardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonDelete, LinearLayout buttonLanguage,
      LinearLayout buttonLanguageLevel, FrameLayout deleteButtonContainer, TextView icNative,
      TextView nativeLanguage, TextView nativeLanguageLevel, TextView textView29) {
    // The base class receives the root and the number of observed fields before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.buttonLanguage = buttonLanguage;
    this.buttonLanguageLevel = buttonLanguageLevel;
    this.deleteButtonContainer = deleteButtonContainer;
    this.icNative = icNative;
    this.nativeLanguage = nativeLanguage;
    this.nativeLanguageLevel = nativeLanguageLevel;
    this.textView29 = textView29;
  }

  @NonNull
  public static ItemProfileEditNativeLanguageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default binding component from DataBindingUtil.getDefaultComponent() is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Core attaching path. The views join root only when attachToRoot is true.
   */
  @NonNull
  public static ItemProfileEditNativeLanguageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemProfileEditNativeLanguageCardBinding)DataBindingUtil.inflate(inflater, R.layout.item_profile_edit_native_language_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileEditNativeLanguageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Core detached path. There is no parent, so the returned card is not in any view tree until the
   * caller adds it.
   */
  @NonNull
  public static ItemProfileEditNativeLanguageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemProfileEditNativeLanguageCardBinding)DataBindingUtil.inflate(inflater, R.layout.item_profile_edit_native_language_card, null, false, component);
  }

  /**
   * For a card view that is already inflated, e.g. one reused by a list; no new views are created.
   */
  public static ItemProfileEditNativeLanguageCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of bind; the component may be null.
   */
  public static ItemProfileEditNativeLanguageCardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Uses ViewDataBinding.bind keyed by the card layout id, and the cast assumes the view came
    // from that layout.
    return (ItemProfileEditNativeLanguageCardBinding)bind(component, view, R.layout.item_profile_edit_native_language_card);
  }
}
