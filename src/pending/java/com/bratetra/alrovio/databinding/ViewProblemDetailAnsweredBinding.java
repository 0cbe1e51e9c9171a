/*
 * Holds typed, final references to the views of the answered problem detail layout, and creates
 * instances through static inflate helpers that call androidx.databinding.DataBindingUtil and bind
 * helpers that call the static bind inherited from ViewDataBinding. Only two inflate overloads
 * call DataBindingUtil.inflate with the layout id: the four-argument one and the one that takes an
 * inflater and a component. The other two fill in the default binding component and delegate to
 * them. The subclass finds each view by index and passes all of them to the protected constructor,
 * which stores each one once, since the fields are final.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText;
import com.bratetra.alrovio.util.customView.FloatingAnswerHintView;
import com.bratetra.alrovio.util.customView.FloatingProvideAnswerView;
import com.bratetra.alrovio.util.customView.NumericTextView;

/**
 * Binding for R.layout.view_problem_detail_answered. It exposes 45 views with ids, covering the
 * compose bar, attachments, the sticker picker, the voice recorder, the answer list and the
 * floating hint views. It holds no variables.
 */
public abstract class ViewProblemDetailAnsweredBinding extends ViewDataBinding {
  /**
   * Filled from bindings[26] in the subclass. Fields are declared in alphabetical order, not in
   * index order, so the subclass's index lookup is the only link between a field and its slot.
   */
  @NonNull
  public final ImageView albumButton;

  /**
   * Filled from bindings[18] and declared as Button, so the element with id answer_send_button
   * must be a Button or a subclass of it, or the subclass's cast fails.
   */
  @NonNull
  public final Button answerSendButton;

  /**
   * One of three RecyclerView fields, with mentionTargetList and stickerGridView. They come from
   * bindings[42], [43] and [23], so same-typed neighbours are easy to mix up when editing the
   * index mapping.
   */
  @NonNull
  public final RecyclerView answersRecyclerView;

  @NonNull
  public final RelativeLayout attachmentContainer;

  @NonNull
  public final LinearLayout attachmentSelectContainer;

  @NonNull
  public final RelativeLayout attachmentThumbnailContainer;

  @NonNull
  public final ImageView audioDeleteButton;

  @NonNull
  public final TextView audioRecordingNote;

  @NonNull
  public final FrameLayout audioThumbnailContainer;

  @NonNull
  public final ImageView audioThumbnailDefault;

  @NonNull
  public final ImageView audioThumbnailPlaying;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final RelativeLayout commentComposeContainer;

  /**
   * Typed as the custom DynamicalAnswerEditText and taken from bindings[17], so callers can reach
   * its own members without casting.
   */
  @NonNull
  public final DynamicalAnswerEditText commentEditText;

  @NonNull
  public final RelativeLayout commentEditTextContainer;

  /**
   * Declared with the android.support.v4 NestedScrollView class while the RecyclerView fields use
   * androidx. The cast from bindings[39] needs the layout's view at that id to be this class or a
   * subclass of it.
   */
  @NonNull
  public final NestedScrollView contentContainer;

  /**
   * A custom NumericTextView from bindings[32], while maxSec at bindings[34] is a plain TextView.
   * Code that relies on NumericTextView members can only use them through this field.
   */
  @NonNull
  public final NumericTextView currentSec;

  /**
   * Declared as plain View, so whatever view type sits at divider_attachment_container passes the
   * cast from bindings[21].
   */
  @NonNull
  public final View dividerAttachmentContainer;

  @NonNull
  public final View dividerCommentComposeContainer;

  @NonNull
  public final ImageView imageDeleteButton;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final FrameLayout imageThumbnailContainer;

  @NonNull
  public final FrameLayout inputEventAreaContainer;

  @NonNull
  public final FrameLayout keyboardSwitchButtonContainer;

  /**
   * Comes from bindings[44], and provideAnswerView takes bindings[45], the highest slot in the
   * subclass table.
   */
  @NonNull
  public final FloatingAnswerHintView levelHintView;

  @NonNull
  public final TextView maxSec;

  @NonNull
  public final RecyclerView mentionTargetList;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final RelativeLayout pickerContainer;

  @NonNull
  public final ProgressBar progressAnswerLoading;

  @NonNull
  public final FloatingProvideAnswerView provideAnswerView;

  @NonNull
  public final FrameLayout questionDetailContainer;

  @NonNull
  public final FrameLayout recordingButtonContainer;

  @NonNull
  public final ProgressBar recordingProgress;

  @NonNull
  public final ImageView recordingStatusImageView;

  @NonNull
  public final ImageButton showAttachmentButton;

  @NonNull
  public final ImageButton showKeyboardButton;

  @NonNull
  public final ImageButton showStampSelectorButton;

  /**
   * Taken from bindings[33], which sits between currentSec at 32 and maxSec at 34 in the
   * subclass's id table.
   */
  @NonNull
  public final TextView slash;

  @NonNull
  public final FrameLayout stampSelectorButtonContainer;

  @NonNull
  public final ImageView startRecordButton;

  @NonNull
  public final RelativeLayout stickerContainer;

  @NonNull
  public final RecyclerView stickerGridView;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final LinearLayout voiceRecorderContainer;

  /**
   * The parameters follow alphabetical field order. The subclass pulls each view from a different
   * bindings index, so inserting a view means updating both the parameter list and the index
   * mapping.
   */
  protected ViewProblemDetailAnsweredBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView albumButton, Button answerSendButton,
      RecyclerView answersRecyclerView, RelativeLayout attachmentContainer,
      LinearLayout attachmentSelectContainer, RelativeLayout attachmentThumbnailContainer,
      ImageView audioDeleteButton, TextView audioRecordingNote, FrameLayout audioThumbnailContainer,
      ImageView audioThumbnailDefault, ImageView audioThumbnailPlaying, ImageView cameraButton,
      RelativeLayout commentComposeContainer, DynamicalAnswerEditText commentEditText,
      RelativeLayout commentEditTextContainer, NestedScrollView contentContainer,
      NumericTextView currentSec, View dividerAttachmentContainer,
      View dividerCommentComposeContainer, ImageView imageDeleteButton, ImageView imageThumbnail,
      FrameLayout imageThumbnailContainer, FrameLayout inputEventAreaContainer,
      FrameLayout keyboardSwitchButtonContainer, FloatingAnswerHintView levelHintView,
      TextView maxSec, RecyclerView mentionTargetList, ImageView micButton,
      RelativeLayout pickerContainer, ProgressBar progressAnswerLoading,
      FloatingProvideAnswerView provideAnswerView, FrameLayout questionDetailContainer,
      FrameLayout recordingButtonContainer, ProgressBar recordingProgress,
      ImageView recordingStatusImageView, ImageButton showAttachmentButton,
      ImageButton showKeyboardButton, ImageButton showStampSelectorButton, TextView slash,
      FrameLayout stampSelectorButtonContainer, ImageView startRecordButton,
      RelativeLayout stickerContainer, RecyclerView stickerGridView, LinearLayout timeContainer,
      LinearLayout voiceRecorderContainer) {
    // _localFieldCount is always 0 from the shown subclass, because no observable fields are
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line stores the reference it was given. Because many parameters share a type, such as
    // the nine ImageViews, two of them passed in swapped positions would still compile, so the
    // subclass's argument order has to be checked against this parameter list.
    this.albumButton = albumButton;
    this.answerSendButton = answerSendButton;
    this.answersRecyclerView = answersRecyclerView;
    this.attachmentContainer = attachmentContainer;
    this.attachmentSelectContainer = attachmentSelectContainer;
    this.attachmentThumbnailContainer = attachmentThumbnailContainer;
    this.audioDeleteButton = audioDeleteButton;
    this.audioRecordingNote = audioRecordingNote;
    this.audioThumbnailContainer = audioThumbnailContainer;
    this.audioThumbnailDefault = audioThumbnailDefault;
    this.audioThumbnailPlaying = audioThumbnailPlaying;
    this.cameraButton = cameraButton;
    this.commentComposeContainer = commentComposeContainer;
    this.commentEditText = commentEditText;
    this.commentEditTextContainer = commentEditTextContainer;
    this.contentContainer = contentContainer;
    this.currentSec = currentSec;
    this.dividerAttachmentContainer = dividerAttachmentContainer;
    this.dividerCommentComposeContainer = dividerCommentComposeContainer;
    this.imageDeleteButton = imageDeleteButton;
    this.imageThumbnail = imageThumbnail;
    this.imageThumbnailContainer = imageThumbnailContainer;
    this.inputEventAreaContainer = inputEventAreaContainer;
    this.keyboardSwitchButtonContainer = keyboardSwitchButtonContainer;
    this.levelHintView = levelHintView;
    this.maxSec = maxSec;
    this.mentionTargetList = mentionTargetList;
    this.micButton = micButton;
    this.pickerContainer = pickerContainer;
    this.progressAnswerLoading = progressAnswerLoading;
    this.provideAnswerView = provideAnswerView;
    this.questionDetailContainer = questionDetailContainer;
    this.recordingButtonContainer = recordingButtonContainer;
    this.recordingProgress = recordingProgress;
    this.recordingStatusImageView = recordingStatusImageView;
    this.showAttachmentButton = showAttachmentButton;
    this.showKeyboardButton = showKeyboardButton;
    this.showStampSelectorButton = showStampSelectorButton;
    this.slash = slash;
    this.stampSelectorButtonContainer = stampSelectorButtonContainer;
    this.startRecordButton = startRecordButton;
    this.stickerContainer = stickerContainer;
    this.stickerGridView = stickerGridView;
    this.timeContainer = timeContainer;
    this.voiceRecorderContainer = voiceRecorderContainer;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * LayoutParams, following LayoutInflater's usual contract.
   */
  @NonNull
  public static ViewProblemDetailAnsweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component given here is passed on unchanged to DataBindingUtil.inflate together with the
   * fixed layout id.
   */
  @NonNull
  public static ViewProblemDetailAnsweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    // The cast relies on R.layout.view_problem_detail_answered producing this binding type. Any
    // other layout id throws ClassCastException.
    return (ViewProblemDetailAnsweredBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.view_problem_detail_answered, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ViewProblemDetailAnsweredBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorter overload also uses the default component, and it inflates with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProblemDetailAnsweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    // With root null and attachToRoot false, the returned root RelativeLayout is detached and has
    // no parent LayoutParams.
    return (ViewProblemDetailAnsweredBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.view_problem_detail_answered, null, false, _bindingComponent);
  }

  /**
   * Wraps an already inflated view with the default component, under the same layout requirement
   * as the two-argument overload below.
   */
  public static ViewProblemDetailAnsweredBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls the protected static bind from ViewDataBinding, which takes the component first and the
   * layout id last, the reverse of this method's argument order.
   */
  public static ViewProblemDetailAnsweredBinding bind(@NonNull View view,
      @Nullable androidx.databinding.DataBindingComponent _bindingComponent) {
    // The view passed in must be the root of R.layout.view_problem_detail_answered.
    return (ViewProblemDetailAnsweredBinding)bind(_bindingComponent, view, R.layout.view_problem_detail_answered);
  }
}
