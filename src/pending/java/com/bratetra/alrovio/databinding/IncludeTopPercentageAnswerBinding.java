/*
 * Declares the data-binding class for the top-percentage answer layout, holding seven view
 * references, the answer view model and an owner flag. Setters are abstract while getters return
 * the stored fields directly. The static factories either inflate the layout or bind an existing
 * root through DataBindingUtil and cast the result, and overloads without a component use the
 * default one.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel;

/**
 * Binding for R.layout.include_top_percentage_answer; it carries the answer view model and an
 * isOwner flag.
 */
public abstract class IncludeTopPercentageAnswerBinding extends ViewDataBinding {
  /**
   * One of seven final view references set once in the constructor, so a binding never swaps its
   * views.
   */
  public final TextView answerUserTopPercentage;
  public final TextView disagreeCount;
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  public final View divider;
  public final TextView likeCount;
  public final FrameLayout likeDislikeLayout;
  public final LinearLayout topPercentageAnswerArea;
  public final FrameLayout topPercentageAnswerContainer;

  /**
   * A primitive, so it is false until setIsOwner is called.
   */
  protected boolean mIsOwner;

  protected AnswerViewModel mAnswer;

  /**
   * The view parameters are assigned in order; swapping two arguments of the same type, such as
   * the three text views, would still compile but wire the wrong views.
   */
  protected IncludeTopPercentageAnswerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView answerUserTopPercentage, TextView disagreeCount, View divider,
      TextView likeCount, FrameLayout likeDislikeLayout, LinearLayout topPercentageAnswerArea,
      FrameLayout topPercentageAnswerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerUserTopPercentage = answerUserTopPercentage;
    this.disagreeCount = disagreeCount;
    this.divider = divider;
    this.likeCount = likeCount;
    this.likeDislikeLayout = likeDislikeLayout;
    this.topPercentageAnswerArea = topPercentageAnswerArea;
    this.topPercentageAnswerContainer = topPercentageAnswerContainer;
  }

  /**
   * Implemented by the generated subclass, which stores the value and schedules a rebind.
   */
  public abstract void setIsOwner(boolean IsOwner);

  /**
   * Returns only the stored field, so it reflects the last value passed to setIsOwner.
   */
  public boolean getIsOwner() {
    return mIsOwner;
  }

  /**
   * Like setIsOwner, the setter is left to the subclass, and getAnswer returns null until it has
   * been called.
   */
  public abstract void setAnswer(AnswerViewModel answer);

  public AnswerViewModel getAnswer() {
    return mAnswer;
  }

  public static IncludeTopPercentageAnswerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the layout through the given binding component, then casts to this type.
   */
  public static IncludeTopPercentageAnswerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      androidx.databinding.DataBindingComponent bindingComponent) {
    return (IncludeTopPercentageAnswerBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.include_top_percentage_answer, root, attachToRoot, bindingComponent);
  }

  public static IncludeTopPercentageAnswerBinding inflate(LayoutInflater inflater) {
    // Takes the path without a parent, so the returned root is detached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTopPercentageAnswerBinding inflate(LayoutInflater inflater,
      androidx.databinding.DataBindingComponent bindingComponent) {
    // Passing a null parent means layout params from the root tag are not applied until the caller
    // attaches the view.
    return (IncludeTopPercentageAnswerBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.include_top_percentage_answer, null, false, bindingComponent);
  }

  public static IncludeTopPercentageAnswerBinding bind(View view) {
    // The view must be the root inflated from this layout, or the binding lookup by layout id will
    // not match.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static IncludeTopPercentageAnswerBinding bind(View view,
      androidx.databinding.DataBindingComponent bindingComponent) {
    // The layout id selects which binding class is created, so the cast holds only for this
    // layout.
    return (IncludeTopPercentageAnswerBinding)bind(bindingComponent, view, R.layout.include_top_percentage_answer);
  }
}
