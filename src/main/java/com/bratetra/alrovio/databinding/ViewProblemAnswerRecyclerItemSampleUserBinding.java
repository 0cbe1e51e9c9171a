/*
 * Declares the binding base for the sample-user answer row layout, holding final references to
 * sixteen of its views, given by a subclass constructor, and the AnswerViewObservable in mAnswer.
 * The static inflate and bind methods pass the layout id
 * view_problem_answer_recycler_item_sample_user to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. Overloads without a component argument
 * delegate to the component forms with DataBindingUtil's default component.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable;
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.StickerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewProblemAnswerRecyclerItemSampleUserBinding extends ViewDataBinding {
  public final SelectableTextView answerContent;

  public final BalloonLayout answerContentContainer;

  public final CircleImageView answererProfileImage;

  public final LinearLayout answererProfileImageLayout;

  public final StickerImageView attachedImage;

  public final RelativeLayout audioPlayer;

  public final ProgressBar audioProgressBar;

  public final ImageView btnAudioPlay;

  public final RelativeLayout buttonsArea;

  public final TextView nativeLanguage;

  public final ImageView quick;

  public final TextView remainTime;

  public final ShimmerFrameLayout shimmerImageViewContainer;

  public final ImageView speakerImage;

  public final TextView timeAgo;

  public final RelativeLayout timeAgoContainer;

  /**
   * Read by getAnswer; this class never assigns it, so its value is whatever a setAnswer
   * implementation stores.
   */
  public AnswerViewObservable mAnswer;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observed objects the subclass can
   * track by local field id.
   */
  public ViewProblemAnswerRecyclerItemSampleUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SelectableTextView answerContent,
      BalloonLayout answerContentContainer, CircleImageView answererProfileImage,
      LinearLayout answererProfileImageLayout, StickerImageView attachedImage,
      RelativeLayout audioPlayer, ProgressBar audioProgressBar, ImageView btnAudioPlay,
      RelativeLayout buttonsArea, TextView nativeLanguage, ImageView quick, TextView remainTime,
      ShimmerFrameLayout shimmerImageViewContainer, ImageView speakerImage, TextView timeAgo,
      RelativeLayout timeAgoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerContent = answerContent;
    this.answerContentContainer = answerContentContainer;
    this.answererProfileImage = answererProfileImage;
    this.answererProfileImageLayout = answererProfileImageLayout;
    this.attachedImage = attachedImage;
    this.audioPlayer = audioPlayer;
    this.audioProgressBar = audioProgressBar;
    this.btnAudioPlay = btnAudioPlay;
    this.buttonsArea = buttonsArea;
    this.nativeLanguage = nativeLanguage;
    this.quick = quick;
    this.remainTime = remainTime;
    this.shimmerImageViewContainer = shimmerImageViewContainer;
    this.speakerImage = speakerImage;
    this.timeAgo = timeAgo;
    this.timeAgoContainer = timeAgoContainer;
  }

  /**
   * getAnswer reflects only what an implementation of this method stores in mAnswer.
   */
  public abstract void setAnswer(AnswerViewObservable answer);

  public AnswerViewObservable getAnswer() {
    return mAnswer;
  }

  public static ViewProblemAnswerRecyclerItemSampleUserBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The forms without a component argument pass the default binding component, so it is
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout under root, attaching only if attachToRoot is true, and returns the
   * binding created for it.
   */
  @Deprecated
  public static ViewProblemAnswerRecyclerItemSampleUserBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (ViewProblemAnswerRecyclerItemSampleUserBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_problem_answer_recycler_item_sample_user, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, through the component overload below.
   */
  public static ViewProblemAnswerRecyclerItemSampleUserBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProblemAnswerRecyclerItemSampleUserBinding inflate(
      LayoutInflater inflater, Object component) {
    return (ViewProblemAnswerRecyclerItemSampleUserBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.view_problem_answer_recycler_item_sample_user, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static ViewProblemAnswerRecyclerItemSampleUserBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProblemAnswerRecyclerItemSampleUserBinding bind(View view,
      Object component) {
    return (ViewProblemAnswerRecyclerItemSampleUserBinding) ViewDataBinding.bind(component, view,
        R.layout.view_problem_answer_recycler_item_sample_user);
  }
}
