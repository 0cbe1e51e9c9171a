package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import b.l.BindingComponent;
import b.l.BindingUtil;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.CheckableImage;

/**
 * Binding exposing the two vote buttons of the feedback footer layout.
 */
public abstract class FeedbackFooterBinding extends ViewDataBinding {

  public final CheckableImage downvoteButton;
  public final CheckableImage upvoteButton;
  public FeedbackFooterBinding(BindingComponent _bindingComponent, View _root,
        int _localFieldCount, CheckableImage downvoteButton, CheckableImage upvoteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downvoteButton = downvoteButton;
    this.upvoteButton = upvoteButton;
  }

  public static FeedbackFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, BindingUtil.defaultComponent);
  }
  public static FeedbackFooterBinding inflate(LayoutInflater inflater,
      BindingComponent component) {
    // Inflates without a parent, so the root gets no LayoutParams from a container.
    return (FeedbackFooterBinding) BindingUtil.inflate(inflater, R.layout.feedback_footer, null, false, component);
  }
  public static FeedbackFooterBinding bind(View view) {
    return bind(view, BindingUtil.defaultComponent);
  }
  /**
   * The cast fails if view belongs to a different layout's binding.
   */
  public static FeedbackFooterBinding bind(View view, BindingComponent component) {
    return (FeedbackFooterBinding)bind(component, view, R.layout.feedback_footer);
  }
  public static FeedbackFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, BindingUtil.defaultComponent);
  }
  public static FeedbackFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, BindingComponent component) {
    // With attachToRoot true the inflated view is added to root before the binding is returned.
    return (FeedbackFooterBinding) BindingUtil.inflate(inflater, R.layout.feedback_footer, root, attachToRoot, component);
  }
}
