/*
 * Declares the binding type for the row_question_detail_share_question layout, holding a share
 * button container and six ImageView share targets as public final fields set once by the
 * constructor. Callers get an instance through inflate or bind. The non-deprecated overloads
 * forward null as the component to the deprecated ones, which call ViewDataBinding with this
 * layout's resource id. RowQuestionDetailShareQuestionBindingImpl supplies the views from its
 * mapped array and passes 0 as the local field count.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;

public abstract class RowQuestionDetailShareQuestionBinding extends ViewDataBinding {
  public final LinearLayout shareButtonContainer;

  public final ImageView shareFacebook;

  public final ImageView shareInstagram;

  public final ImageView shareOther;

  public final ImageView shareTwitter;

  public final ImageView shareWechat;

  public final ImageView shareWeibo;

  /**
   * The ImageView parameters come in alphabetical order, not in the index order of the Impl's id
   * table, so after the container at slot 1 the Impl's casts read slots 2, 4, 7, 3, 5, 6.
   */
  public RowQuestionDetailShareQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout shareButtonContainer, ImageView shareFacebook,
      ImageView shareInstagram, ImageView shareOther, ImageView shareTwitter, ImageView shareWechat,
      ImageView shareWeibo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareButtonContainer = shareButtonContainer;
    this.shareFacebook = shareFacebook;
    this.shareInstagram = shareInstagram;
    this.shareOther = shareOther;
    this.shareTwitter = shareTwitter;
    this.shareWechat = shareWechat;
    this.shareWeibo = shareWeibo;
  }

  /**
   * The null passed on means the DataBindingUtil value read here is discarded.
   */
  public static RowQuestionDetailShareQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static RowQuestionDetailShareQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The returned type is fixed by the layout id; root and attachToRoot pass through to inflation
    // unchanged.
    return ViewDataBinding.<RowQuestionDetailShareQuestionBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.row_question_detail_share_question, root, attachToRoot, component);
  }

  public static RowQuestionDetailShareQuestionBinding inflate(LayoutInflater inflater) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static RowQuestionDetailShareQuestionBinding inflate(LayoutInflater inflater,
      Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<RowQuestionDetailShareQuestionBinding>inflateInternal(inflater, com.bratetra.alrovio.R.layout.row_question_detail_share_question, null, false, component);
  }

  public static RowQuestionDetailShareQuestionBinding bind(View view) {
    // the default component is read, but null is passed on
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowQuestionDetailShareQuestionBinding bind(View view,
      Object component) {
    // The ViewDataBinding result is cast to this type, which holds only if the view was built from
    // this layout.
    return (RowQuestionDetailShareQuestionBinding)bind(component, view, com.bratetra.alrovio.R.layout.row_question_detail_share_question);
  }
}
