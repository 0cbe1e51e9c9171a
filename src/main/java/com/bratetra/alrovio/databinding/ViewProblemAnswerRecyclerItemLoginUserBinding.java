/*
 * Declares the typed view references and the answer variable for the login-user answer row, plus
 * static factories that inflate or bind its layout. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with
 * R.layout.view_problem_answer_recycler_item_login_user, which returns the concrete subclass tied
 * to that layout. That subclass supplies setAnswer and the binding logic. Callers reach views
 * through the public final fields and the current answer through getAnswer.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public abstract class ViewProblemAnswerRecyclerItemLoginUserBinding extends ViewDataBinding {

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
    public final ImageView bookmarkButton;

    @NonNull
    public final FrameLayout bookmarkButtonContainer;

    @NonNull
    public final ImageView btnAudioPlay;

    @NonNull
    public final RelativeLayout buttonsArea;

    @NonNull
    public final FrameLayout footerContainer;

    @NonNull
    public final TextView icNativeLanguage;

    @NonNull
    public final LikeButton likeButton;

    @NonNull
    public final FrameLayout likeButtonContainer;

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

    /**
     * Unlike the view fields, this is public and mutable. It holds whatever setAnswer last stored,
     * and null before any call.
     */
    public AnswerViewObservable mAnswer;

    /**
     * Receives views that the subclass has already located and stores each one unchanged.
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    public ViewProblemAnswerRecyclerItemLoginUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ansEditBtn
        , SelectableTextView answerContent
        , BalloonLayout answerContentContainer
        , CircleImageView answererProfileImage
        , LinearLayout answererProfileImageLayout
        , StickerImageView attachedImage
        , RelativeLayout audioPlayer
        , ProgressBar audioProgressBar
        , ImageView bookmarkButton
        , FrameLayout bookmarkButtonContainer
        , ImageView btnAudioPlay
        , RelativeLayout buttonsArea
        , FrameLayout footerContainer
        , TextView icNativeLanguage
        , LikeButton likeButton
        , FrameLayout likeButtonContainer
        , TextView nativeLanguage
        , TextView nativeLanguageLabel
        , ImageView quick
        , TextView remainTime
        , ShimmerFrameLayout shimmerImageViewContainer
        , ImageView speakerImage
        , TextView timeAgo
        , TextView userName
    ) {
        // The base class must be set up before the fields, so it receives the root and the count
        // first.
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
        this.footerContainer = footerContainer;
        this.icNativeLanguage = icNativeLanguage;
        this.likeButton = likeButton;
        this.likeButtonContainer = likeButtonContainer;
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
     * Subclasses store the answer in mAnswer and schedule a rebind; a null answer is accepted.
     */
    public abstract void setAnswer(@Nullable AnswerViewObservable answer);

    @Nullable
    public AnswerViewObservable getAnswer() {
        return mAnswer;
    }

    @NonNull
    public static ViewProblemAnswerRecyclerItemLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    @NonNull
    @Deprecated
    public static ViewProblemAnswerRecyclerItemLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout params.
        return ViewDataBinding.<ViewProblemAnswerRecyclerItemLoginUserBinding>inflateInternal(inflater, R.layout.view_problem_answer_recycler_item_login_user, root, attachToRoot, component);
    }

    @NonNull
    public static ViewProblemAnswerRecyclerItemLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ViewProblemAnswerRecyclerItemLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the three-argument form with a null root and attachToRoot false, but with the
        // given component.
        return ViewDataBinding.<ViewProblemAnswerRecyclerItemLoginUserBinding>inflateInternal(inflater, R.layout.view_problem_answer_recycler_item_login_user, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, passing a
     * null component.
     */
    public static ViewProblemAnswerRecyclerItemLoginUserBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ViewProblemAnswerRecyclerItemLoginUserBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to build for the view; the result is then cast to
        // this type.
        return (ViewProblemAnswerRecyclerItemLoginUserBinding)bind(component, view, R.layout.view_problem_answer_recycler_item_login_user);
    }
}
