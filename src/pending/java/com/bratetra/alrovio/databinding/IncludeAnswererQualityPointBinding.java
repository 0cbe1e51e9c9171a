/*
 * Declares the data-binding class for the answerer quality-point layout, holding its two text
 * views and the answer view model, with static factories that inflate the layout or bind an
 * existing view through DataBindingUtil. The subclass passes in the views and fills mAnswer
 * through setAnswer. On each rebind it shows the point text, shows the 1000 label only when the
 * answer is over 1000, and hides the whole row when the point should not be shown.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel;

/**
 * Binding for R.layout.include_answerer_quality_point; its only variable is the answer view model.
 */
public abstract class IncludeAnswererQualityPointBinding extends ViewDataBinding {
  /**
   * Gets its text from answer.getAnswererQualityPoint() on each rebind; a null answer leaves the
   * text null.
   */
  public final TextView answererQualityPoint;
  /**
   * Set VISIBLE only when answer.isAnswererQualityPointOver1000() is true, otherwise GONE,
   * including when answer is null.
   */
  public final TextView answererQualityPoint1000;

  /**
   * Set through setAnswer in the Impl, which also registers it for change notifications.
   */
  protected AnswerViewModel mAnswer;

  /**
   * The subclass passes 1 as the local field count, which is the single observed slot for answer,
   * and takes both views from slots 1 and 2 of its mapped bindings.
   */
  protected IncludeAnswererQualityPointBinding(androidx.databinding.DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView answererQualityPoint,
      TextView answererQualityPoint1000) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answererQualityPoint = answererQualityPoint;
    this.answererQualityPoint1000 = answererQualityPoint1000;
  }

  public abstract void setAnswer(AnswerViewModel answer);

  public AnswerViewModel getAnswer() {
    return mAnswer;
  }

  public static IncludeAnswererQualityPointBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static IncludeAnswererQualityPointBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      androidx.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate builds the binding registered for this layout id, so the cast holds
    // only for this layout.
    return (IncludeAnswererQualityPointBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.include_answerer_quality_point, root, attachToRoot, bindingComponent);
  }

  public static IncludeAnswererQualityPointBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static IncludeAnswererQualityPointBinding inflate(LayoutInflater inflater,
      androidx.databinding.DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it to a parent itself.
    return (IncludeAnswererQualityPointBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.include_answerer_quality_point, null, false, bindingComponent);
  }

  public static IncludeAnswererQualityPointBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static IncludeAnswererQualityPointBinding bind(View view,
      androidx.databinding.DataBindingComponent bindingComponent) {
    // The view passed in must be the root of this layout, because the layout id decides which
    // binding class is built.
    return (IncludeAnswererQualityPointBinding)bind(bindingComponent, view, R.layout.include_answerer_quality_point);
  }
}
