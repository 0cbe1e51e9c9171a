/*
 * Builds a data-binding class for an answer row that shows a second, referenced answer alongside
 * it. The static inflate and bind methods all hand the row_question_detail_referencing_answer
 * layout id to ViewDataBinding, and the result is cast to this type. The constructor receives
 * every view already found in that layout and keeps each one in a final field. Two bindable
 * observables, the answer and the referencing answer, are read through getters. A concrete
 * subclass implements their setters, so callers obtain a binding first and then supply both
 * observables.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable;
import com.bratetra.alrovio.util.customView.FeedbackButton;
import com.bratetra.alrovio.util.customView.FloatingHintView;
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.StickerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because the two setters carry no body here. Any instance is a subclass produced by the
 * ViewDataBinding calls in the factories below and then cast to this type.
 */
public abstract class RowQuestionDetailReferencingAnswerBinding extends ViewDataBinding {
    @NonNull
    public final SelectableTextView answerContent;
    @NonNull
    public final BalloonLayout answerContentContainer;
    @NonNull
    public final CircleImageView answererProfileImage;
    @NonNull
    public final LinearLayout answererProfileImageLayout;
    @NonNull
    public final StickerImageView attachedImage;
    @NonNull
    public final RelativeLayout audioPlayer;
    @NonNull
    public final ProgressBar audioProgressBar;
    @NonNull
    public final FloatingHintView bookmarkButtonHint;
    @NonNull
    public final ImageView btnAudioPlay;
    @NonNull
    public final Guideline centerLine;
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final Space dummySpace;
    @NonNull
    public final TextView cylaVanMessage;
    @NonNull
    public final TextView feedbackTitle;
    @NonNull
    public final FloatingHintView feedbackToast;
    @NonNull
    public final FeedbackButton notResolvedButton;
    @NonNull
    public final SelectableTextView referencingAnswerMessage;
    @NonNull
    public final CircleImageView referencingAnswererImage;
    @NonNull
    public final LinearLayout referencingUserLayout;
    @NonNull
    public final TextView referencingUserName;
    @NonNull
    public final TextView remainTime;
    @NonNull
    public final FeedbackButton resolvedButton;
    @NonNull
    public final TextView selectedCheckMark;
    @NonNull
    public final TextView selectedSelection;
    @NonNull
    public final RelativeLayout selectedSelectionContainer;
    @NonNull
    public final ShimmerFrameLayout shimmerImageViewContainer;
    @NonNull
    public final ShimmerFrameLayout shimmerVideoViewContainer;
    @NonNull
    public final FrameLayout shimmerViewContainer;
    @NonNull
    public final ImageView speakerImage;
    @NonNull
    public final TextView timeAgo;
    @NonNull
    public final RelativeLayout timeAgoContainer;
    @NonNull
    public final Space toastAnchor;
    @NonNull
    public final CircleImageView userImage;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView videoImage;
    @NonNull
    public final TextView videoLength;
    @NonNull
    public final ImageView videoPlayBackButton;
    /**
     * Starts as null and is returned unchanged by getAnswer. Callers set it through setAnswer,
     * whose behaviour comes from the subclass.
     */
    @Bindable
    public AnswerViewObservable mAnswer;
    /**
     * A second observable of the same type as mAnswer, holding the answer that this row refers to.
     * It is read through getReferencingAnswer and written through setReferencingAnswer.
     */
    @Bindable
    public AnswerViewObservable mReferencingAnswer;

    /**
     * Parameters arrive in alphabetical field order, except that dummySpace comes before
     * cylaVanMessage. A caller passing views positionally must keep exactly this order, because
     * views of the same type would be silently swapped.
     */
    public RowQuestionDetailReferencingAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SelectableTextView answerContent, BalloonLayout answerContentContainer, CircleImageView answererProfileImage,
            LinearLayout answererProfileImageLayout, StickerImageView attachedImage, RelativeLayout audioPlayer,
            ProgressBar audioProgressBar, FloatingHintView bookmarkButtonHint, ImageView btnAudioPlay,
            Guideline centerLine, FrameLayout containerLayout, RelativeLayout contentLayout, Space dummySpace,
            TextView cylaVanMessage, TextView feedbackTitle, FloatingHintView feedbackToast,
            FeedbackButton notResolvedButton, SelectableTextView referencingAnswerMessage,
            CircleImageView referencingAnswererImage, LinearLayout referencingUserLayout, TextView referencingUserName,
            TextView remainTime, FeedbackButton resolvedButton, TextView selectedCheckMark, TextView selectedSelection,
            RelativeLayout selectedSelectionContainer, ShimmerFrameLayout shimmerImageViewContainer,
            ShimmerFrameLayout shimmerVideoViewContainer, FrameLayout shimmerViewContainer, ImageView speakerImage,
            TextView timeAgo, RelativeLayout timeAgoContainer, Space toastAnchor, CircleImageView userImage,
            TextView userName, ImageView videoImage, TextView videoLength, ImageView videoPlayBackButton) {
        // Java requires the super call to come first. _localFieldCount tells ViewDataBinding how
        // many local observable fields it has to track for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.answerContent = answerContent;
        this.answerContentContainer = answerContentContainer;
        this.answererProfileImage = answererProfileImage;
        this.answererProfileImageLayout = answererProfileImageLayout;
        this.attachedImage = attachedImage;
        this.audioPlayer = audioPlayer;
        this.audioProgressBar = audioProgressBar;
        this.bookmarkButtonHint = bookmarkButtonHint;
        this.btnAudioPlay = btnAudioPlay;
        this.centerLine = centerLine;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.dummySpace = dummySpace;
        this.cylaVanMessage = cylaVanMessage;
        this.feedbackTitle = feedbackTitle;
        this.feedbackToast = feedbackToast;
        this.notResolvedButton = notResolvedButton;
        this.referencingAnswerMessage = referencingAnswerMessage;
        this.referencingAnswererImage = referencingAnswererImage;
        this.referencingUserLayout = referencingUserLayout;
        this.referencingUserName = referencingUserName;
        this.remainTime = remainTime;
        this.resolvedButton = resolvedButton;
        this.selectedCheckMark = selectedCheckMark;
        this.selectedSelection = selectedSelection;
        this.selectedSelectionContainer = selectedSelectionContainer;
        this.shimmerImageViewContainer = shimmerImageViewContainer;
        this.shimmerVideoViewContainer = shimmerVideoViewContainer;
        this.shimmerViewContainer = shimmerViewContainer;
        this.speakerImage = speakerImage;
        this.timeAgo = timeAgo;
        this.timeAgoContainer = timeAgoContainer;
        this.toastAnchor = toastAnchor;
        this.userImage = userImage;
        this.userName = userName;
        this.videoImage = videoImage;
        this.videoLength = videoLength;
        this.videoPlayBackButton = videoPlayBackButton;
    }

    /**
     * Uses whatever component DataBindingUtil holds as default, which is null unless one was
     * registered with setDefaultComponent.
     */
    public static RowQuestionDetailReferencingAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout params from a
     * parent. The caller must attach the root, and set its params if needed, before display.
     */
    public static RowQuestionDetailReferencingAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * ViewDataBinding.bind resolves the binding class from the layout id. The cast holds only if
     * the view is the root of row_question_detail_referencing_answer inflated with data binding.
     */
    @Deprecated
    public static RowQuestionDetailReferencingAnswerBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowQuestionDetailReferencingAnswerBinding) ViewDataBinding.bind(component, view,
                R.layout.row_question_detail_referencing_answer);
    }

    /**
     * Passing a parent root lets the inflater build layout params for that parent. With
     * attachToRoot true the new view is also added to root at once, which a RecyclerView-style
     * adapter must not do.
     */
    @NonNull
    public static RowQuestionDetailReferencingAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RowQuestionDetailReferencingAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates to the shared inflation path with the explicit component. This is the method
        // the two-argument and three-argument inflate variants end up calling, directly or through
        // a default component.
        return (RowQuestionDetailReferencingAnswerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.row_question_detail_referencing_answer, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RowQuestionDetailReferencingAnswerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument inflate with root null and attachToRoot false, so the
        // same rule applies: attaching and layout params are left to the caller.
        return (RowQuestionDetailReferencingAnswerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.row_question_detail_referencing_answer, null, false, component);
    }

    /**
     * Returns the last observable stored in mAnswer, or null before any answer has been set.
     */
    @Nullable
    public AnswerViewObservable getAnswer() {
        return mAnswer;
    }

    /**
     * Implemented by the concrete binding. Passing null is permitted by the annotation, and what
     * the views show for a null answer depends on that implementation.
     */
    public abstract void setAnswer(@Nullable AnswerViewObservable answer);

    /**
     * Mirrors getAnswer for the referenced answer. It gives back the current field value, which
     * may be null before setReferencingAnswer runs.
     */
    @Nullable
    public AnswerViewObservable getReferencingAnswer() {
        return mReferencingAnswer;
    }

    /**
     * Implemented by the concrete binding, just like setAnswer. The two setters are independent,
     * so a caller may set either one on its own or both, in any order.
     */
    public abstract void setReferencingAnswer(@Nullable AnswerViewObservable referencingAnswer);
}
