/*
 * An abstract binding type for the answer list item layout used when no user is logged in. It
 * holds final references to 24 views of that layout and the bound answer, which getAnswer exposes.
 * The static inflate and bind methods pass
 * R.layout.view_problem_answer_recycler_item_not_login_user to ViewDataBinding and cast the result
 * to this type. The overloads without a component fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one. Subclasses supply setAnswer and are expected
 * to store the value in mAnswer, which is where getAnswer reads it.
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

public abstract class ViewProblemAnswerRecyclerItemNotLoginUserBinding extends ViewDataBinding {

    /**
     * getAnswer returns this value unchanged. This class never writes it, so it stays null until a
     * subclass's setAnswer stores a value.
     */
    public AnswerViewObservable mAnswer;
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
    public final FrameLayout footerContainer;
    public final TextView icNativeLanguage;
    public final LikeButton likeButton;
    public final TextView nativeLanguage;
    public final TextView nativeLanguageLabel;
    public final ImageView quick;
    public final TextView remainTime;
    public final ShimmerFrameLayout shimmerImageViewContainer;
    public final ImageView speakerImage;
    public final TextView timeAgo;
    public final RelativeLayout timeAgoContainer;
    public final TextView userName;

    /**
     * The views are assigned to fields by argument position, and several share a type, such as the
     * five ImageViews and four plain TextViews. Passing them in the wrong order still compiles but
     * binds the wrong views. _localFieldCount is the number of observable listener slots that the
     * superclass reserves.
     */
    public ViewProblemAnswerRecyclerItemNotLoginUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ansEditBtn
        , com.bratetra.alrovio.util.customView.SelectableTextView answerContent
        , com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout answerContentContainer
        , de.hdodenhof.circleimageview.CircleImageView answererProfileImage
        , android.widget.LinearLayout answererProfileImageLayout
        , com.bratetra.alrovio.util.customView.StickerImageView attachedImage
        , android.widget.RelativeLayout audioPlayer
        , android.widget.ProgressBar audioProgressBar
        , android.widget.ImageView bookmarkButton
        , android.widget.FrameLayout bookmarkButtonContainer
        , android.widget.ImageView btnAudioPlay
        , android.widget.RelativeLayout buttonsArea
        , android.widget.FrameLayout footerContainer
        , android.widget.TextView icNativeLanguage
        , com.like.LikeButton likeButton
        , android.widget.TextView nativeLanguage
        , android.widget.TextView nativeLanguageLabel
        , android.widget.ImageView quick
        , android.widget.TextView remainTime
        , com.facebook.shimmer.ShimmerFrameLayout shimmerImageViewContainer
        , android.widget.ImageView speakerImage
        , android.widget.TextView timeAgo
        , android.widget.RelativeLayout timeAgoContainer
        , android.widget.TextView userName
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
        this.bookmarkButton = bookmarkButton;
        this.bookmarkButtonContainer = bookmarkButtonContainer;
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
        this.timeAgoContainer = timeAgoContainer;
        this.userName = userName;
    }
    /**
     * Implementations decide how the answer is registered for change tracking and when the views
     * are refreshed.
     */
    public abstract void setAnswer(@Nullable AnswerViewObservable Answer);
    @Nullable
    public AnswerViewObservable getAnswer() {
        return mAnswer;
    }
    public static ViewProblemAnswerRecyclerItemNotLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up and passed on as the binding
        // component.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the layout parameters of the root element
     * are not resolved against a container.
     */
    public static ViewProblemAnswerRecyclerItemNotLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }
    /**
     * Expects a view that was already inflated from this item layout, and wraps it with the
     * default component.
     */
    public static ViewProblemAnswerRecyclerItemNotLoginUserBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static ViewProblemAnswerRecyclerItemNotLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ViewProblemAnswerRecyclerItemNotLoginUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_problem_answer_recycler_item_not_login_user, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    public static ViewProblemAnswerRecyclerItemNotLoginUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewProblemAnswerRecyclerItemNotLoginUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_problem_answer_recycler_item_not_login_user, null, false, bindingComponent);
    }
    @Deprecated
    public static ViewProblemAnswerRecyclerItemNotLoginUserBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewProblemAnswerRecyclerItemNotLoginUserBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_problem_answer_recycler_item_not_login_user);
    }
}
