package com.bratetra.alrovio.databinding;

import android.databinding.ViewDataBinding;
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
  public final TextView answererQualityPoint;
  public final TextView answererQualityPoint1000;

  /**
   * Set through setAnswer in the Impl, which also registers it for change notifications.
   */
  protected AnswerViewModel mAnswer;

  protected IncludeAnswererQualityPointBinding(android.databinding.f _bindingComponent,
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
    return inflate(inflater, root, attachToRoot, android.databinding.g.a());
  }

  public static IncludeAnswererQualityPointBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot,
      android.databinding.f bindingComponent) {
    return (IncludeAnswererQualityPointBinding)android.databinding.g.a(inflater, R.layout.include_answerer_quality_point, root, attachToRoot, bindingComponent);
  }

  public static IncludeAnswererQualityPointBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.g.a());
  }

  public static IncludeAnswererQualityPointBinding inflate(LayoutInflater inflater,
      android.databinding.f bindingComponent) {
    return (IncludeAnswererQualityPointBinding)android.databinding.g.a(inflater, R.layout.include_answerer_quality_point, null, false, bindingComponent);
  }

  public static IncludeAnswererQualityPointBinding bind(View view) {
    return bind(view, android.databinding.g.a());
  }

  public static IncludeAnswererQualityPointBinding bind(View view,
      android.databinding.f bindingComponent) {
    return (IncludeAnswererQualityPointBinding)bind(bindingComponent, view, R.layout.include_answerer_quality_point);
  }
}
