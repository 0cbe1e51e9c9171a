/*
 * Holds typed references to the views of the view_problem_detail_homework layout, including a type
 * colour border, type and detail texts, content and supplement texts, an AudioPlayerView and a
 * shimmer container for an attached image. The static inflate and bind factories resolve to
 * ViewDataBinding calls for that layout and cast the result. The overloads without a component
 * pass a null component. The fields are set once by the calling subclass through the constructor.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.util.customView.AudioPlayerView;

/**
 * Gives typed access to the views of a homework detail card.
 */
public abstract class ViewProblemDetailHomeworkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView attachedImage;
    @NonNull
    public final AudioPlayerView audioPlayerView;
    @NonNull
    public final TextView homeworkContentText;
    @NonNull
    public final TextView homeworkSupplementText;
    @NonNull
    public final View homeworkTypeColorBorder;
    @NonNull
    public final TextView homeworkTypeDetailText;
    @NonNull
    public final TextView homeworkTypeText;
    @NonNull
    public final ShimmerFrameLayout shimmerImageViewContainer;

    /**
     * Stores each view supplied by the subclass in its own final field, in the same order as the
     * parameters.
     */
    public ViewProblemDetailHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ImageView attachedImage, AudioPlayerView audioPlayerView, TextView homeworkContentText,
                                               TextView homeworkSupplementText, View homeworkTypeColorBorder, TextView homeworkTypeDetailText,
                                               TextView homeworkTypeText, ShimmerFrameLayout shimmerImageViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachedImage = attachedImage;
        this.audioPlayerView = audioPlayerView;
        this.homeworkContentText = homeworkContentText;
        this.homeworkSupplementText = homeworkSupplementText;
        this.homeworkTypeColorBorder = homeworkTypeColorBorder;
        this.homeworkTypeDetailText = homeworkTypeDetailText;
        this.homeworkTypeText = homeworkTypeText;
        this.shimmerImageViewContainer = shimmerImageViewContainer;
    }

    /**
     * Inflates view_problem_detail_homework into the given parent and casts the result to this
     * type.
     */
    @Deprecated
    public static @NonNull ViewProblemDetailHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable
            Object component) {
        return (ViewProblemDetailHomeworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_problem_detail_homework, parent, attachToParent, component);
    }

    /**
     * Attaches to a view that is already inflated from this layout, and is declared to possibly
     * return null.
     */
    @Deprecated
    public static @Nullable ViewProblemDetailHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewProblemDetailHomeworkBinding) ViewDataBinding.bind(component, view, R.layout.view_problem_detail_homework);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to the
     * hierarchy.
     */
    @Deprecated
    public static @NonNull ViewProblemDetailHomeworkBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object component) {
        return (ViewProblemDetailHomeworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_problem_detail_homework, null, false, component);
    }

    /**
     * Forwards to the four-argument deprecated overload with a null component.
     */
    public static ViewProblemDetailHomeworkBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }
    /**
     * Resolves to the two-argument overload with a null component, so the layout has no parent and
     * is not attached.
     */
    public static ViewProblemDetailHomeworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    /**
     * Forwards to the deprecated bind with a null component.
     */
    public static ViewProblemDetailHomeworkBinding bind(View view) {
        return bind(view, null);
    }
}
