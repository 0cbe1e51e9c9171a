/*
 * Holds typed references to the identified views of the view_question_detail_owner layout, so
 * callers reach the question header, content, audio player, attached image, four voting choices,
 * poll-result button and footer without looking views up by id. The static inflate and bind
 * methods hand the layout resource to DataBindingUtil, which builds the concrete subclass,
 * resolves the views and fills these fields through the protected constructor. Overloads without a
 * component pass DataBindingUtil's default component. The included mail-to-support layout is held
 * as its own binding and registered as contained, so its changes and pending bindings are handled
 * together with this one.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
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
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.TimeAgoTextView;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because view lookup and binding execution live in the subclass; this type fixes the
 * field set that callers rely on.
 */
public abstract class ViewQuestionDetailOwnerBinding extends ViewDataBinding {

  /**
   * Each of the four vote choices (natural, a little unnatural, unnatural, not understand) has a
   * FrameLayout container, a count text, a keyword text, a vote text and a voting progress bar, so
   * adding or removing a choice means changing a five-field group here and the matching
   * constructor parameters.
   */
  public final FrameLayout aLittleUnnatural;

  public final ImageView arRounded;

  public final ImageView attachedImage;

  public final RelativeLayout audioPlayer;

  public final ProgressBar audioProgressBar;

  public final ImageView bookmark;

  public final ImageView buttonAudioPlay;

  public final LinearLayout choiceArea;

  public final SelectableTextView content;

  public final View dividerClosedQuestion;

  public final RelativeLayout footerContainer;

  public final TextView icClosedQuestion;

  public final TextView icNativeLanguage;

  public final TextView icIxbeVo;

  public final ImageView imagePollResults;

  /**
   * A binding, not a view: the included mail-to-support layout's own views are reached through
   * this object, and it keeps its own pending state.
   */
  public final LayoutMailToSupportBinding inquiry;

  public final ImageView mentionButton;

  public final TextView nativeLanguage;

  public final TextView nativeLanguageLabel;

  public final FrameLayout natural;

  public final FrameLayout notUnderstand;

  public final TextView numOfALittleUnnatural;

  public final TextView numOfNatural;

  public final TextView numOfNotUnderstand;

  public final TextView numOfUnnatural;

  public final TextView pleaseChoice;

  public final ProgressBar progressVotingALittleUnnatural;

  public final ProgressBar progressVotingNatural;

  public final ProgressBar progressVotingNotUnderstand;

  public final ProgressBar progressVotingUnnatural;

  public final TextView questionAbout;

  public final com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout questionDetailContainer;

  public final TextView questionsShowChoiceKeywordALittleUnnatural;

  public final TextView questionsShowChoiceKeywordNatural;

  public final TextView questionsShowChoiceKeywordNotUnderstand;

  public final TextView questionsShowChoiceKeywordUnnatural;

  public final TextView remainTime;

  /**
   * Named root, but it is the RelativeLayout that contains the included layout, not the top view;
   * getRoot() returns the top LinearLayout.
   */
  public final RelativeLayout root;

  public final FrameLayout seePollResults;

  public final ShimmerFrameLayout shimmerImageViewContainer;

  public final ImageView speakerImage;

  public final TextView ixbeVo;

  public final TextView supplement;

  public final TextView textClosedQuestion;

  public final TimeAgoTextView timeAgo;

  public final FrameLayout unnatural;

  public final CircleImageView userImage;

  public final UserNameTextView userName;

  public final TextView voteALittleUnnatural;

  public final TextView voteNatural;

  public final TextView voteNotUnderstand;

  public final TextView voteUnnatural;

  /**
   * The views arrive already resolved and cast by the subclass; many parameters share a type, so
   * swapping two in either the parameter list or the subclass's argument list would still compile
   * yet attach the wrong view to a field. _localFieldCount is the number of observed local fields
   * the base class tracks.
   */
  protected ViewQuestionDetailOwnerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout aLittleUnnatural, ImageView arRounded, ImageView attachedImage,
      RelativeLayout audioPlayer, ProgressBar audioProgressBar, ImageView bookmark,
      ImageView buttonAudioPlay, LinearLayout choiceArea, SelectableTextView content,
      View dividerClosedQuestion, RelativeLayout footerContainer, TextView icClosedQuestion,
      TextView icNativeLanguage, TextView icIxbeVo, ImageView imagePollResults,
      LayoutMailToSupportBinding inquiry, ImageView mentionButton, TextView nativeLanguage,
      TextView nativeLanguageLabel, FrameLayout natural, FrameLayout notUnderstand,
      TextView numOfALittleUnnatural, TextView numOfNatural, TextView numOfNotUnderstand,
      TextView numOfUnnatural, TextView pleaseChoice, ProgressBar progressVotingALittleUnnatural,
      ProgressBar progressVotingNatural, ProgressBar progressVotingNotUnderstand,
      ProgressBar progressVotingUnnatural, TextView questionAbout,
      com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout questionDetailContainer,
      TextView questionsShowChoiceKeywordALittleUnnatural,
      TextView questionsShowChoiceKeywordNatural, TextView questionsShowChoiceKeywordNotUnderstand,
      TextView questionsShowChoiceKeywordUnnatural, TextView remainTime, RelativeLayout root,
      FrameLayout seePollResults, ShimmerFrameLayout shimmerImageViewContainer,
      ImageView speakerImage, TextView ixbeVo, TextView supplement,
      TextView textClosedQuestion, TimeAgoTextView timeAgo, FrameLayout unnatural,
      CircleImageView userImage, UserNameTextView userName, TextView voteALittleUnnatural,
      TextView voteNatural, TextView voteNotUnderstand, TextView voteUnnatural) {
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
    // Registers inquiry as contained so the base class can route its changes to this binding's
    // onFieldChange and run its bindings from here.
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

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  public static ViewQuestionDetailOwnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ViewQuestionDetailOwnerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent component) {
    // The cast holds because DataBindingUtil chooses the binding class from the layout id, which
    // is always this layout here.
    return ((ViewQuestionDetailOwnerBinding)androidx.databinding.DataBindingUtil.inflate(inflater, com.bratetra.alrovio.R.layout.view_question_detail_owner, root, attachToRoot, component));
  }
  /**
   * Inflates without a parent, using the default component.
   */
  public static ViewQuestionDetailOwnerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ViewQuestionDetailOwnerBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent component) {
    // A null parent means the top view's layout parameters are not resolved against any container.
    return ((ViewQuestionDetailOwnerBinding)androidx.databinding.DataBindingUtil.inflate(inflater, com.bratetra.alrovio.R.layout.view_question_detail_owner, null, false, component));
  }
  /**
   * Use for a view already inflated from this layout; the default component is used.
   */
  public static ViewQuestionDetailOwnerBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ViewQuestionDetailOwnerBinding bind(View view, androidx.databinding.DataBindingComponent component) {
    // The base bind checks the view against this layout id; a view that already carries a binding
    // yields that existing instance.
    return (ViewQuestionDetailOwnerBinding)bind(component, view, com.bratetra.alrovio.R.layout.view_question_detail_owner);
  }
}
