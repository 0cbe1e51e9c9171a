/*
 * Exposes the feedback footer layout's downvote and upvote controls as final fields. It also
 * supplies static factories that inflate feedback_footer or bind a view already inflated from it.
 * Each factory passes the same layout id to the library, and the forms without a component use the
 * default one.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.CheckableImage;

public abstract class FeedbackFooterBinding extends ViewDataBinding {

  public final CheckableImage downvoteButton;
  public final CheckableImage upvoteButton;
  /**
   * Only stores the two controls; _localFieldCount goes to ViewDataBinding to size its
   * observable-field tracking.
   */
  public FeedbackFooterBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, CheckableImage downvoteButton, CheckableImage upvoteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downvoteButton = downvoteButton;
    this.upvoteButton = upvoteButton;
  }

  /**
   * No parent and no attach: the caller adds the returned root view itself.
   */
  public static FeedbackFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static FeedbackFooterBinding inflate(LayoutInflater inflater,
      DataBindingComponent component) {
    return (FeedbackFooterBinding) DataBindingUtil.inflate(inflater, R.layout.feedback_footer, null, false, component);
  }
  public static FeedbackFooterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view must have been inflated from feedback_footer; the cast relies on the library
   * returning this type for that layout id.
   */
  public static FeedbackFooterBinding bind(View view, DataBindingComponent component) {
    return (FeedbackFooterBinding)bind(component, view, R.layout.feedback_footer);
  }
  public static FeedbackFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * When attachToRoot is true the inflated hierarchy is added to root; otherwise root only
   * supplies layout params.
   */
  public static FeedbackFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (FeedbackFooterBinding) DataBindingUtil.inflate(inflater, R.layout.feedback_footer, root, attachToRoot, component);
  }
}
