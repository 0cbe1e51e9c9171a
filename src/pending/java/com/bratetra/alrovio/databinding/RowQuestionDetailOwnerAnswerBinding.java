/*
 * Gives typed access to the row_question_detail_owner_answer layout. It holds final references to
 * the row's views and to two nested include bindings, plus two bound variables: an AnswerViewModel
 * and an owner flag. Subclasses implement setAnswer and setIsOwner, and the getters here just
 * return what is stored in mAnswer and mIsOwner. The constructor takes every view in one fixed
 * order and links both include bindings to this one. The static factories inflate the layout or
 * bind an existing view through DataBindingUtil, falling back to the default binding component,
 * and cast the result to this type.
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
import android.widget.Space;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.presentation.viewModel.AnswerViewModel;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.StickerImageView;
import com.like.LikeButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class RowQuestionDetailOwnerAnswerBinding extends ViewDataBinding {

    /**
     * Backing field read by getAnswer; only this class and subclasses can assign it, and it stays
     * null until one does.
     */
    protected AnswerViewModel mAnswer;

    /**
     * Each view field is final and set once by the constructor, so a binding never switches to a
     * different view.
     */
    public final ImageView ansEditBtn;
    public final SelectableTextView answerContent;
    public final BalloonLayout answerContentContainer;
    public final CircleImageView answererProfileImage;
    public final LinearLayout answererProfileImageLayout;
    public final StickerImageView attachedImage;
    public final RelativeLayout audioPlayer;
    public final ProgressBar audioProgressBar;
    public final ImageView bookmarkButton;
    public final FrameLayout bookmarkButtonContainer;
    public final ImageView btnAudioPlay;
    public final RelativeLayout buttonsArea;
    public final TextView cylaVanMessage;
    public final RelativeLayout footerContainer;
    public final Space headerSpace;
    public final TextView icNativeLanguage;
    /**
     * These two fields hold bindings for included layouts rather than views; the views inside each
     * include are reached through those bindings' own fields.
     */
    public final IncludeAnswererQualityPointBinding includeAnswererQualityPoint;
    public final IncludeTopPercentageAnswerBinding includeTopPercentageAnswer;
    public final LikeButton likeButton;
    public final TextView nativeLanguage;
    public final TextView nativeLanguageLabel;
    public final ImageView quick;
    public final TextView remainTime;
    public final TextView selectedCheckMark;
    public final TextView selectedSelection;
    public final RelativeLayout selectedSelectionContainer;
    public final ShimmerFrameLayout shimmerImageViewContainer;
    public final Space space;
    public final ImageView speakerImage;
    public final TextView timeAgo;
    public final TextView userName;

    /**
     * Backing field read by getIsOwner; false until a subclass assigns it.
     */
    protected boolean mIsOwner;

    /**
     * Parameters follow the field names in alphabetical order; because many share a type such as
     * TextView, ImageView or RelativeLayout, shifting one argument would store a view in the wrong
     * field without any type error.
     */
    protected RowQuestionDetailOwnerAnswerBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                  ImageView ansEditBtn, SelectableTextView answerContent, BalloonLayout answerContentContainer,
                                                  CircleImageView answererProfileImage, LinearLayout answererProfileImageLayout,
                                                  StickerImageView attachedImage, RelativeLayout audioPlayer,
                                                  ProgressBar audioProgressBar, ImageView bookmarkButton, FrameLayout bookmarkButtonContainer,
                                                  ImageView btnAudioPlay, RelativeLayout buttonsArea, TextView cylaVanMessage,
                                                  RelativeLayout footerContainer, Space headerSpace, TextView icNativeLanguage,
                                                  IncludeAnswererQualityPointBinding includeAnswererQualityPoint,
                                                  IncludeTopPercentageAnswerBinding includeTopPercentageAnswer, LikeButton likeButton,
                                                  TextView nativeLanguage, TextView nativeLanguageLabel, ImageView quick,
                                                  TextView remainTime, TextView selectedCheckMark, TextView selectedSelection,
                                                  RelativeLayout selectedSelectionContainer,
                                                  ShimmerFrameLayout shimmerImageViewContainer, Space space,
                                                  ImageView speakerImage, TextView timeAgo, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ansEditBtn = ansEditBtn;
        this.answerContent = answerContent;
        this.answerContentContainer = answerContentContainer;
        this.answererProfileImage = answererProfileImage;
        this.answererProfileImageLayout = answererProfileImageLayout;
        this.attachedImage = attachedImage;
        this.audioPlayer = audioPlayer;
        this.audioProgressBar = audioProgressBar;
        this.bookmarkButton = bookmarkButton;
        this.bookmarkButtonContainer = bookmarkButtonContainer;
        this.btnAudioPlay = btnAudioPlay;
        this.buttonsArea = buttonsArea;
        this.cylaVanMessage = cylaVanMessage;
        this.footerContainer = footerContainer;
        this.headerSpace = headerSpace;
        this.icNativeLanguage = icNativeLanguage;
        this.includeAnswererQualityPoint = includeAnswererQualityPoint;
        // Links the included binding to this one so that its rebind requests are routed through
        // this binding; the second include is linked the same way right after it is assigned.
        setContainedBinding(this.includeAnswererQualityPoint);
        this.includeTopPercentageAnswer = includeTopPercentageAnswer;
        setContainedBinding(this.includeTopPercentageAnswer);
        this.likeButton = likeButton;
        this.nativeLanguage = nativeLanguage;
        this.nativeLanguageLabel = nativeLanguageLabel;
        this.quick = quick;
        this.remainTime = remainTime;
        this.selectedCheckMark = selectedCheckMark;
        this.selectedSelection = selectedSelection;
        this.selectedSelectionContainer = selectedSelectionContainer;
        this.shimmerImageViewContainer = shimmerImageViewContainer;
        this.space = space;
        this.speakerImage = speakerImage;
        this.timeAgo = timeAgo;
        this.userName = userName;
    }

    /**
     * Abstract, so the subclass decides how the new answer is stored and which views it refreshes;
     * this class only supplies the getter.
     */
    public abstract void setAnswer(AnswerViewModel answer);

    /**
     * Returns the stored model unchanged, or null when none has been assigned.
     */
    public AnswerViewModel getAnswer() {
        return mAnswer;
    }

    /**
     * Abstract like setAnswer; the subclass stores the flag in mIsOwner and handles any view
     * updates.
     */
    public abstract void setIsOwner(boolean isOwner);

    /**
     * Returns false until a subclass has stored a value.
     */
    public boolean getIsOwner() {
        return mIsOwner;
    }

    /**
     * Delegates with the default binding component; attachToRoot decides whether the row is added
     * to root.
     */
    public static RowQuestionDetailOwnerAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root supplies layout params for the inflated row even when attachToRoot is false.
     */
    public static RowQuestionDetailOwnerAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowQuestionDetailOwnerAnswerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_question_detail_owner_answer, root, attachToRoot, bindingComponent);
    }

    public static RowQuestionDetailOwnerAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent with attach off, so the caller must add the returned root view to a container.
     */
    public static RowQuestionDetailOwnerAnswerBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowQuestionDetailOwnerAnswerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_question_detail_owner_answer, null, false, bindingComponent);
    }

    /**
     * Uses the default binding component to wrap an already inflated view.
     */
    public static RowQuestionDetailOwnerAnswerBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only when view comes from row_question_detail_owner_answer, since other
     * layouts map to other binding types.
     */
    public static RowQuestionDetailOwnerAnswerBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowQuestionDetailOwnerAnswerBinding) bind(bindingComponent, view, R.layout.row_question_detail_owner_answer);
    }

}
