/*
 * Typed view references for the fragment_problem_detail_answered layout. It holds two recycler
 * views, a progress bar, a nested scroll container, several image buttons and containers, three of
 * the app's own view classes and two included layout bindings. The concrete subclass fills every
 * field once through the constructor, and the fields are final, so they keep the same references
 * for the life of the binding. The static inflate and bind overloads all resolve to
 * ViewDataBinding with this layout id. Those without a component argument first read
 * DataBindingUtil's default component.
 */
package com.bratetra.alrovio.databinding;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.trekproblemdetail.ProblemDetailHomeworkView;
import com.bratetra.alrovio.util.customView.AudioThumbnailView;
import com.bratetra.alrovio.util.customView.DynamicalAnswerEditText;

public abstract class FragmentProblemDetailAnsweredBinding extends ViewDataBinding {
  @NonNull
  public final ImageView albumButton;

  @NonNull
  public final Button answerSendButton;

  @NonNull
  public final RecyclerView answersRecyclerView;

  @NonNull
  public final RelativeLayout attachmentContainer;

  @NonNull
  public final LinearLayout attachmentSelectContainer;

  @NonNull
  public final RelativeLayout attachmentThumbnailContainer;

  /**
   * AudioThumbnailView, DynamicalAnswerEditText and ProblemDetailHomeworkView are app view
   * classes. This binding only holds them and sets nothing on them.
   */
  @NonNull
  public final AudioThumbnailView audioThumbnailView;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final RelativeLayout commentComposeContainer;

  @NonNull
  public final DynamicalAnswerEditText commentEditText;

  @NonNull
  public final RelativeLayout commentEditTextContainer;

  @NonNull
  public final NestedScrollView contentContainer;

  /**
   * Both divider fields are plain View instances, so only generic View methods are available on
   * them without a cast.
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
   * A nested binding for an included layout rather than a view. Its own views are reached through
   * this object, and the subclass forwards invalidation and lifecycle to it.
   */
  @NonNull
  public final LayoutMailToSupportBinding layoutMailToSupport;

  @NonNull
  public final ImageView micButton;

  /**
   * Parent of the included voice recording layout. It has no entry in the subclass's id table and
   * is located by its marker tag instead, like the root.
   */
  @NonNull
  public final RelativeLayout pickerContainer;

  @NonNull
  public final ProgressBar progressAnswerLoading;

  @NonNull
  public final FrameLayout questionDetailContainer;

  @NonNull
  public final ImageButton showAttachmentButton;

  @NonNull
  public final ImageButton showKeyboardButton;

  @NonNull
  public final ImageButton showStampSelectorButton;

  @NonNull
  public final FrameLayout stampSelectorButtonContainer;

  @NonNull
  public final RelativeLayout stickerContainer;

  @NonNull
  public final RecyclerView stickerGridView;

  @NonNull
  public final ProblemDetailHomeworkView viewProblemDetailHomework;

  /**
   * Also a nested binding. It holds the included voice_recording_layout placed inside
   * pickerContainer.
   */
  @NonNull
  public final VoiceRecordingLayoutBinding voiceRecorderContainer;

  /**
   * Parameters follow the fields sorted by name, not the order of views in the layout. A caller
   * must pass each view in the matching position, because where neighbouring types coincide
   * (several RelativeLayout or FrameLayout arguments) a misplaced view compiles and silently lands
   * in the wrong field.
   */
  public FragmentProblemDetailAnsweredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView albumButton, Button answerSendButton,
      RecyclerView answersRecyclerView, RelativeLayout attachmentContainer,
      LinearLayout attachmentSelectContainer, RelativeLayout attachmentThumbnailContainer,
      AudioThumbnailView audioThumbnailView, ImageView cameraButton,
      RelativeLayout commentComposeContainer, DynamicalAnswerEditText commentEditText,
      RelativeLayout commentEditTextContainer, NestedScrollView contentContainer,
      View dividerAttachmentContainer, View dividerCommentComposeContainer,
      ImageView imageDeleteButton, ImageView imageThumbnail, FrameLayout imageThumbnailContainer,
      FrameLayout inputEventAreaContainer, FrameLayout keyboardSwitchButtonContainer,
      LayoutMailToSupportBinding layoutMailToSupport, ImageView micButton,
      RelativeLayout pickerContainer, ProgressBar progressAnswerLoading,
      FrameLayout questionDetailContainer, ImageButton showAttachmentButton,
      ImageButton showKeyboardButton, ImageButton showStampSelectorButton,
      FrameLayout stampSelectorButtonContainer, RelativeLayout stickerContainer,
      RecyclerView stickerGridView, ProblemDetailHomeworkView viewProblemDetailHomework,
      VoiceRecordingLayoutBinding voiceRecorderContainer) {
    // The local field count, 2 from the subclass, covers the two nested bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.albumButton = albumButton;
    this.answerSendButton = answerSendButton;
    this.answersRecyclerView = answersRecyclerView;
    this.attachmentContainer = attachmentContainer;
    this.attachmentSelectContainer = attachmentSelectContainer;
    this.attachmentThumbnailContainer = attachmentThumbnailContainer;
    this.audioThumbnailView = audioThumbnailView;
    this.cameraButton = cameraButton;
    this.commentComposeContainer = commentComposeContainer;
    this.commentEditText = commentEditText;
    this.commentEditTextContainer = commentEditTextContainer;
    this.contentContainer = contentContainer;
    this.dividerAttachmentContainer = dividerAttachmentContainer;
    this.dividerCommentComposeContainer = dividerCommentComposeContainer;
    this.imageDeleteButton = imageDeleteButton;
    this.imageThumbnail = imageThumbnail;
    this.imageThumbnailContainer = imageThumbnailContainer;
    this.inputEventAreaContainer = inputEventAreaContainer;
    this.keyboardSwitchButtonContainer = keyboardSwitchButtonContainer;
    this.layoutMailToSupport = layoutMailToSupport;
    this.micButton = micButton;
    this.pickerContainer = pickerContainer;
    this.progressAnswerLoading = progressAnswerLoading;
    this.questionDetailContainer = questionDetailContainer;
    this.showAttachmentButton = showAttachmentButton;
    this.showKeyboardButton = showKeyboardButton;
    this.showStampSelectorButton = showStampSelectorButton;
    this.stampSelectorButtonContainer = stampSelectorButtonContainer;
    this.stickerContainer = stickerContainer;
    this.stickerGridView = stickerGridView;
    this.viewProblemDetailHomework = viewProblemDetailHomework;
    this.voiceRecorderContainer = voiceRecorderContainer;
  }

  @NonNull
  public static FragmentProblemDetailAnsweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload with the default component, which is null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProblemDetailAnsweredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProblemDetailAnsweredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProblemDetailAnsweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProblemDetailAnsweredBinding>inflateInternal(inflater, R.layout.fragment_problem_detail_answered, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentProblemDetailAnsweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is returned unattached and gets no layout params from
    // a parent.
    return ViewDataBinding.<FragmentProblemDetailAnsweredBinding>inflateInternal(inflater, R.layout.fragment_problem_detail_answered, null, false, component);
  }

  @Deprecated
  public static FragmentProblemDetailAnsweredBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_problem_detail_answered, since the
    // lookup goes by this layout id.
    return (FragmentProblemDetailAnsweredBinding)bind(component, view, R.layout.fragment_problem_detail_answered);
  }
}
