/*
 * Holds typed references to the views of the fragment_sign_up_language_edit_trek layout. These are
 * a toolbar, title and subtitle texts, native-language labels, a description and a next button,
 * held inside two linear layouts. The constructor stores each view it is given in a final field,
 * so the references are set once by a subclass that has resolved them from the inflated tree.
 * Every inflate and bind factory leads to ViewDataBinding.inflateInternal or bind with this
 * layout's resource id. The shorter overloads fill in DataBindingUtil.getDefaultComponent().
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class FragmentSignUpLanguageEditTrekBinding extends ViewDataBinding {
  /**
   * This is the layout's root view, which the subclass takes from slot 0 of its mapped bindings.
   */
  @NonNull
  public final LinearLayout activitySignUp1InterestedLanguageSelect;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView editableDescription;

  /**
   * This LinearLayout has no id in the mapping and is found in the tree by its layout tag instead.
   */
  @NonNull
  public final LinearLayout nativeLanguageSelectFragmentContainer;

  @NonNull
  public final TextView nativeLanguageSelectLanguage;

  @NonNull
  public final TextView nativeLanguageSelectTitle;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbarSignUpLanguageEdit;

  @NonNull
  public final TextView trekNativeLanguage;

  /**
   * _localFieldCount is 0 for this layout because nothing is observed. The views are stored in
   * this parameter order, which a subclass must follow.
   */
  public FragmentSignUpLanguageEditTrekBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activitySignUp1InterestedLanguageSelect, Button buttonNext,
      TextView editableDescription, LinearLayout nativeLanguageSelectFragmentContainer,
      TextView nativeLanguageSelectLanguage, TextView nativeLanguageSelectTitle,
      TextView subTitle, TextView title, Toolbar toolbarSignUpLanguageEdit,
      TextView trekNativeLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySignUp1InterestedLanguageSelect = activitySignUp1InterestedLanguageSelect;
    this.buttonNext = buttonNext;
    this.editableDescription = editableDescription;
    this.nativeLanguageSelectFragmentContainer = nativeLanguageSelectFragmentContainer;
    this.nativeLanguageSelectLanguage = nativeLanguageSelectLanguage;
    this.nativeLanguageSelectTitle = nativeLanguageSelectTitle;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbarSignUpLanguageEdit = toolbarSignUpLanguageEdit;
    this.trekNativeLanguage = trekNativeLanguage;
  }

  @NonNull
  public static FragmentSignUpLanguageEditTrekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpLanguageEditTrekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated variant taking an untyped component. Like the one-argument inflate, it inflates
    // without a parent.
    return ViewDataBinding.<FragmentSignUpLanguageEditTrekBinding>inflateInternal(inflater, R.layout.fragment_sign_up_language_edit_trek, null, false, component);
  }

  @NonNull
  public static FragmentSignUpLanguageEditTrekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the future parent as root so the layout parameters resolve against it; attachToRoot
    // true also adds the inflated view to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpLanguageEditTrekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpLanguageEditTrekBinding>inflateInternal(inflater, R.layout.fragment_sign_up_language_edit_trek, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentSignUpLanguageEditTrekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpLanguageEditTrekBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSignUpLanguageEditTrekBinding)bind(component, view, R.layout.fragment_sign_up_language_edit_trek);
  }
}
