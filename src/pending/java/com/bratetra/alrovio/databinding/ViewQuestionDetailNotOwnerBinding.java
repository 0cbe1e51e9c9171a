/*
 * Holds typed references to the views of the question detail layout for a reader who does not own
 * the question, plus the binding of an included support-mail layout, so callers reach widgets
 * without view lookups. Each static inflate and bind method funnels into DataBindingUtil.inflate
 * or ViewDataBinding.bind with R.layout.view_question_detail_not_owner. Those calls return the
 * generated subclass, which fills every field through the protected constructor. Overloads without
 * a DataBindingComponent use DataBindingUtil.getDefaultComponent(). Fields are final and set once,
 * so they stay tied to the one view tree the binding was created from.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.TimeAgoTextView;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because instances come only from the generated implementation class; callers hold this
 * type and read its view fields.
 */
public abstract class ViewQuestionDetailNotOwnerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout aLittleUnnatural;

  @NonNull
  public final ImageView arRounded;

  @NonNull
  public final ImageView attachedImage;

  @NonNull
  public final RelativeLayout audioPlayer;

  @NonNull
  public final ProgressBar audioProgressBar;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final ImageView buttonAudioPlay;

  @NonNull
  public final LinearLayout choiceArea;

  @NonNull
  public final SelectableTextView content;

  @NonNull
  public final View dividerClosedQuestion;

  @NonNull
  public final RelativeLayout footerContainer;

  @NonNull
  public final TextView icClosedQuestion;

  @NonNull
  public final TextView icNativeLanguage;

  @NonNull
  public final TextView icIxbeVo;

  @NonNull
  public final ImageView imagePollResults;

  /**
   * A nested binding for an included layout rather than a plain view; its widgets are reached
   * through its own fields, and the implementation forwards invalidation, lifecycle owner and
   * binding execution to it.
   */
  @NonNull
  public final LayoutMailToSupportBinding inquiry;

  @NonNull
  public final ImageView mentionButton;

  @NonNull
  public final TextView nativeLanguage;

  @NonNull
  public final TextView nativeLanguageLabel;

  @NonNull
  public final FrameLayout natural;

  @NonNull
  public final FrameLayout notUnderstand;

  @NonNull
  public final TextView numOfALittleUnnatural;

  @NonNull
  public final TextView numOfNatural;

  @NonNull
  public final TextView numOfNotUnderstand;

  @NonNull
  public final TextView numOfUnnatural;

  @NonNull
  public final TextView pleaseChoice;

  @NonNull
  public final ProgressBar progressAnswerLoading;

  @NonNull
  public final ProgressBar progressVotingALittleUnnatural;

  @NonNull
  public final ProgressBar progressVotingNatural;

  @NonNull
  public final ProgressBar progressVotingNotUnderstand;

  @NonNull
  public final ProgressBar progressVotingUnnatural;

  @NonNull
  public final TextView questionAbout;

  @NonNull
  public final BalloonLayout questionDetailContainer;

  @NonNull
  public final TextView questionsShowChoiceKeywordALittleUnnatural;

  @NonNull
  public final TextView questionsShowChoiceKeywordNatural;

  @NonNull
  public final TextView questionsShowChoiceKeywordNotUnderstand;

  @NonNull
  public final TextView questionsShowChoiceKeywordUnnatural;

  @NonNull
  public final TextView remainTime;

  /**
   * A RelativeLayout inside the layout, distinct from the outermost View that the constructor
   * receives as _root and that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout seePollResults;

  @NonNull
  public final ShimmerFrameLayout shimmerImageViewContainer;

  @NonNull
  public final ImageView speakerImage;

  @NonNull
  public final TextView ixbeVo;

  @NonNull
  public final TextView supplement;

  @NonNull
  public final TextView textClosedQuestion;

  @NonNull
  public final TimeAgoTextView timeAgo;

  @NonNull
  public final FrameLayout unnatural;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final UserNameTextView userName;

  @NonNull
  public final TextView voteALittleUnnatural;

  @NonNull
  public final TextView voteNatural;

  @NonNull
  public final TextView voteNotUnderstand;

  @NonNull
  public final TextView voteUnnatural;

  /**
   * Called only by subclass constructors, which pass views already found in the inflated tree;
   * each argument is stored as is. Argument order must match this parameter list exactly, since
   * many parameters share a type such as TextView and a swap would compile but put views in the
   * wrong fields.
   */
  protected ViewQuestionDetailNotOwnerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout aLittleUnnatural, ImageView arRounded, ImageView attachedImage,
      RelativeLayout audioPlayer, ProgressBar audioProgressBar, ImageView bookmark,
      ImageView buttonAudioPlay, LinearLayout choiceArea, SelectableTextView content,
      View dividerClosedQuestion, RelativeLayout footerContainer, TextView icClosedQuestion,
      TextView icNativeLanguage, TextView icIxbeVo, ImageView imagePollResults,
      LayoutMailToSupportBinding inquiry, ImageView mentionButton, TextView nativeLanguage,
      TextView nativeLanguageLabel, FrameLayout natural, FrameLayout notUnderstand,
      TextView numOfALittleUnnatural, TextView numOfNatural, TextView numOfNotUnderstand,
      TextView numOfUnnatural, TextView pleaseChoice, ProgressBar progressAnswerLoading,
      ProgressBar progressVotingALittleUnnatural, ProgressBar progressVotingNatural,
      ProgressBar progressVotingNotUnderstand, ProgressBar progressVotingUnnatural,
      TextView questionAbout, BalloonLayout questionDetailContainer,
      TextView questionsShowChoiceKeywordALittleUnnatural,
      TextView questionsShowChoiceKeywordNatural, TextView questionsShowChoiceKeywordNotUnderstand,
      TextView questionsShowChoiceKeywordUnnatural, TextView remainTime, RelativeLayout root,
      FrameLayout seePollResults, ShimmerFrameLayout shimmerImageViewContainer,
      ImageView speakerImage, TextView ixbeVo, TextView supplement,
      TextView textClosedQuestion, TimeAgoTextView timeAgo, FrameLayout unnatural,
      CircleImageView userImage, UserNameTextView userName, TextView voteALittleUnnatural,
      TextView voteNatural, TextView voteNotUnderstand, TextView voteUnnatural) {
    // _localFieldCount tells the base class how many observable local fields to track; the
    // implementation passes 1, covering only the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.aLittleUnnatural = aLittleUnnatural;
    this.arRounded = arRounded;
    this.attachedImage = attachedImage;
    this.audioPlayer = audioPlayer;
    this.audioProgressBar = audioProgressBar;
    this.bookmark = bookmark;
    this.buttonAudioPlay = buttonAudioPlay;
    this.choiceArea = choiceArea;
    this.content = content;
    this.dividerClosedQuestion = dividerClosedQuestion;
    this.footerContainer = footerContainer;
    this.icClosedQuestion = icClosedQuestion;
    this.icNativeLanguage = icNativeLanguage;
    this.icIxbeVo = icIxbeVo;
    this.imagePollResults = imagePollResults;
    this.inquiry = inquiry;
    // Registers the included binding as contained in this one, so its rebind requests are routed
    // through this binding instead of being scheduled on their own; it reads the field assigned
    // just above, so it must follow that assignment.
    setContainedBinding(this.inquiry);
    this.mentionButton = mentionButton;
    this.nativeLanguage = nativeLanguage;
    this.nativeLanguageLabel = nativeLanguageLabel;
    this.natural = natural;
    this.notUnderstand = notUnderstand;
    this.numOfALittleUnnatural = numOfALittleUnnatural;
    this.numOfNatural = numOfNatural;
    this.numOfNotUnderstand = numOfNotUnderstand;
    this.numOfUnnatural = numOfUnnatural;
    this.pleaseChoice = pleaseChoice;
    this.progressAnswerLoading = progressAnswerLoading;
    this.progressVotingALittleUnnatural = progressVotingALittleUnnatural;
    this.progressVotingNatural = progressVotingNatural;
    this.progressVotingNotUnderstand = progressVotingNotUnderstand;
    this.progressVotingUnnatural = progressVotingUnnatural;
    this.questionAbout = questionAbout;
    this.questionDetailContainer = questionDetailContainer;
    this.questionsShowChoiceKeywordALittleUnnatural = questionsShowChoiceKeywordALittleUnnatural;
    this.questionsShowChoiceKeywordNatural = questionsShowChoiceKeywordNatural;
    this.questionsShowChoiceKeywordNotUnderstand = questionsShowChoiceKeywordNotUnderstand;
    this.questionsShowChoiceKeywordUnnatural = questionsShowChoiceKeywordUnnatural;
    this.remainTime = remainTime;
    this.root = root;
    this.seePollResults = seePollResults;
    this.shimmerImageViewContainer = shimmerImageViewContainer;
    this.speakerImage = speakerImage;
    this.ixbeVo = ixbeVo;
    this.supplement = supplement;
    this.textClosedQuestion = textClosedQuestion;
    this.timeAgo = timeAgo;
    this.unnatural = unnatural;
    this.userImage = userImage;
    this.userName = userName;
    this.voteALittleUnnatural = voteALittleUnnatural;
    this.voteNatural = voteNatural;
    this.voteNotUnderstand = voteNotUnderstand;
    this.voteUnnatural = voteUnnatural;
  }

  @NonNull
  public static ViewQuestionDetailNotOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component; with attachToRoot true the inflated tree is
    // added to root, with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewQuestionDetailNotOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the generated class from the layout id, so the type argument only
    // fixes the static return type.
    return DataBindingUtil.<ViewQuestionDetailNotOwnerBinding>inflate(inflater, R.layout.view_question_detail_not_owner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewQuestionDetailNotOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewQuestionDetailNotOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the tree is never attached and its outer layout
    // parameters are not resolved against a parent; the caller must add getRoot() to a container
    // itself.
    return DataBindingUtil.<ViewQuestionDetailNotOwnerBinding>inflate(inflater, R.layout.view_question_detail_not_owner, null, false, bindingComponent);
  }

  public static ViewQuestionDetailNotOwnerBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewQuestionDetailNotOwnerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects which generated binding is built for the view; the cast is needed
    // because the returned type is the general ViewDataBinding.
    return (ViewQuestionDetailNotOwnerBinding)bind(bindingComponent, view, R.layout.view_question_detail_not_owner);
  }
}
