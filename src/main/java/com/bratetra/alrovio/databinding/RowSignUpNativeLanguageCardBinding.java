/*
 * Exposes the views of the row_sign_up_native_language_card layout as typed final fields: a delete
 * button frame, two clickable language rows and four text views. A caller gets an instance in one
 * of two ways: inflate the layout with one of the inflate overloads, or wrap a view that is
 * already inflated with bind. Overloads that take no component fall back to the default binding
 * component. A subclass supplies the view references through the protected constructor.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public abstract class RowSignUpNativeLanguageCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout buttonDelete;

  @NonNull
  public final LinearLayout buttonLanguage;

  @NonNull
  public final LinearLayout buttonLanguageLevel;

  @NonNull
  public final TextView icNative;

  @NonNull
  public final TextView levelLabel;

  @NonNull
  public final TextView nativeLanguage;

  @NonNull
  public final TextView nativeLanguageLevel;

  /**
   * Receives views that were already found in the inflated hierarchy. _localFieldCount is the
   * number of observable fields the base class tracks, and the shown subclass passes zero.
   */
  protected RowSignUpNativeLanguageCardBinding(androidx.databinding.DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, FrameLayout buttonDelete, LinearLayout buttonLanguage,
      LinearLayout buttonLanguageLevel, TextView icNative, TextView levelLabel,
      TextView nativeLanguage, TextView nativeLanguageLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.buttonLanguage = buttonLanguage;
    this.buttonLanguageLevel = buttonLanguageLevel;
    this.icNative = icNative;
    this.levelLabel = levelLabel;
    this.nativeLanguage = nativeLanguage;
    this.nativeLanguageLevel = nativeLanguageLevel;
  }

  @NonNull
  public static RowSignUpNativeLanguageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from androidx.databinding.DataBindingUtil.getDefaultComponent(). The overloads that take a
    // component let callers pass a different one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new hierarchy is added to root. With a null root no parent layout
   * parameters are applied. The result is cast to this type, so the layout must map to a subclass
   * of it.
   */
  @NonNull
  public static RowSignUpNativeLanguageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    return (RowSignUpNativeLanguageCardBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_sign_up_native_language_card, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static RowSignUpNativeLanguageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static RowSignUpNativeLanguageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    return (RowSignUpNativeLanguageCardBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_sign_up_native_language_card, null, false, _bindingComponent);
  }

  public static RowSignUpNativeLanguageCardBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view inflated earlier from this layout. The layout id goes to ViewDataBinding.bind so
   * it can pick the binding class, and the result is cast to this type.
   */
  public static RowSignUpNativeLanguageCardBinding bind(@NonNull View view,
      @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    return (RowSignUpNativeLanguageCardBinding)bind(_bindingComponent, view, R.layout.row_sign_up_native_language_card);
  }
}
