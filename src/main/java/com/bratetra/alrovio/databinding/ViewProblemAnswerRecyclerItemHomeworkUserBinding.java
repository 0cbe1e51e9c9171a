/*
 * Holds typed references to the views of one answer item. These include a circular profile image,
 * a selectable text view inside a balloon layout and a sticker image view inside a shimmer
 * container. There is also an audio area with a play button and progress bar, a like button and
 * several text labels. It carries one bindable variable, mAnswer, of type AnswerViewObservable.
 * Subclasses must implement setAnswer, while getAnswer only returns the stored field. The factory
 * methods end in ViewDataBinding calls with view_problem_answer_recycler_item_homework_user.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;
import com.bratetra.alrovio.ui.questiondetail.AnswerViewObservable;
import com.bratetra.alrovio.util.customView.SelectableTextView;
import com.bratetra.alrovio.util.customView.StickerImageView;
import com.like.LikeButton;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ViewProblemAnswerRecyclerItemHomeworkUserBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ansEditBtn;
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
    public final ImageView btnAudioPlay;
    @NonNull
    public final RelativeLayout buttonsArea;
    @NonNull
    public final RelativeLayout footerContainer;
    @NonNull
    public final TextView icNativeLanguage;
    @NonNull
    public final LikeButton likeButton;
    @NonNull
    public final TextView nativeLanguage;
    @NonNull
    public final TextView nativeLanguageLabel;
    @NonNull
    public final ImageView quick;
    @NonNull
    public final TextView remainTime;
    @NonNull
    public final ShimmerFrameLayout shimmerImageViewContainer;
    @NonNull
    public final ImageView speakerImage;
    @NonNull
    public final TextView timeAgo;
    @NonNull
    public final TextView userName;
    @Bindable
    public AnswerViewObservable mAnswer;

    /**
     * The twenty-one views arrive in alphabetical field order, so a subclass must pass each in its
     * matching position. _localFieldCount tells ViewDataBinding how many observed fields it
     * tracks.
     */
    public ViewProblemAnswerRecyclerItemHomeworkUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ansEditBtn
        , SelectableTextView answerContent
        , BalloonLayout answerContentContainer
        , CircleImageView answererProfileImage
        , LinearLayout answererProfileImageLayout
        , StickerImageView attachedImage
        , RelativeLayout audioPlayer
        , ProgressBar audioProgressBar
        , ImageView btnAudioPlay
        , RelativeLayout buttonsArea
        , RelativeLayout footerContainer
        , TextView icNativeLanguage
        , LikeButton likeButton
        , TextView nativeLanguage
        , TextView nativeLanguageLabel
        , ImageView quick
        , TextView remainTime
        , ShimmerFrameLayout shimmerImageViewContainer
        , ImageView speakerImage
        , TextView timeAgo
        , TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ansEditBtn = ansEditBtn;
        this.answerContent = answerContent;
        this.answerContentContainer = answerContentContainer;
        this.answererProfileImage = answererProfileImage;
        this.answererProfileImageLayout = answererProfileImageLayout;
        this.attachedImage = attachedImage;
        this.audioPlayer = audioPlayer;
        this.audioProgressBar = audioProgressBar;
        this.btnAudioPlay = btnAudioPlay;
        this.buttonsArea = buttonsArea;
        this.footerContainer = footerContainer;
        this.icNativeLanguage = icNativeLanguage;
        this.likeButton = likeButton;
        this.nativeLanguage = nativeLanguage;
        this.nativeLanguageLabel = nativeLanguageLabel;
        this.quick = quick;
        this.remainTime = remainTime;
        this.shimmerImageViewContainer = shimmerImageViewContainer;
        this.speakerImage = speakerImage;
        this.timeAgo = timeAgo;
        this.userName = userName;
    }

    /**
     * Subclasses decide how a new answer is stored and applied to the views. This class only
     * declares the setter and exposes the field through getAnswer.
     */
    public abstract void setAnswer(@Nullable AnswerViewObservable answer);

    @Nullable
    public AnswerViewObservable getAnswer() {
        // Returns the field as last set, which may be null.
        return mAnswer;
    }

    @NonNull
    public static ViewProblemAnswerRecyclerItemHomeworkUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards with a null component; the four-argument form below does the actual inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewProblemAnswerRecyclerItemHomeworkUserBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflates without a parent, so root becomes null and attachToRoot false.
        return inflate(inflater, null);
    }


    @Deprecated
    @NonNull
    public static ViewProblemAnswerRecyclerItemHomeworkUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each call inflates a fresh view tree from the answer-item layout and returns a binding
        // over it. With attachToRoot true, the tree is also added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_problem_answer_recycler_item_homework_user, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewProblemAnswerRecyclerItemHomeworkUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_problem_answer_recycler_item_homework_user, null, false, component);
    }

    public static ViewProblemAnswerRecyclerItemHomeworkUserBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Wraps views that already exist instead of creating new ones.
        return bind(view, null);
    }

    @Deprecated
    public static ViewProblemAnswerRecyclerItemHomeworkUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's layout is view_problem_answer_recycler_item_homework_user,
        // the id passed alongside it.
        return (ViewProblemAnswerRecyclerItemHomeworkUserBinding) ViewDataBinding.bind(component, view, R.layout.view_problem_answer_recycler_item_homework_user);
    }
}
