/*
 * Holds typed references to the views of the view_problem layout and provides static factories
 * that inflate that layout or attach to an existing view of it. The overloads without a component
 * forward to the deprecated ones with a null component. Those call into ViewDataBinding and cast
 * the result to this type. The calling subclass fills the fields once through the constructor.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Gives typed access to the date, weekday, problem type, status, new-marker, content and border
 * views of a problem row.
 */
public abstract class ViewProblemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomBorder;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView newIcon;
    @NonNull
    public final FrameLayout problemTypeLayout;
    @NonNull
    public final TextView problemTypeText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView weekdayText;

    /**
     * The subclass passes in the views it has found, and each one is stored exactly once in its
     * final field.
     */
    public ViewProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 View bottomBorder, TextView contentText, TextView dateText, ImageView newIcon,
                                 FrameLayout problemTypeLayout, TextView problemTypeText,
                                 ImageView statusIcon, LinearLayout statusLayout, TextView statusText,
                                 TextView weekdayText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBorder = bottomBorder;
        this.contentText = contentText;
        this.dateText = dateText;
        this.newIcon = newIcon;
        this.problemTypeLayout = problemTypeLayout;
        this.problemTypeText = problemTypeText;
        this.statusIcon = statusIcon;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
        this.weekdayText = weekdayText;
    }

    /**
     * Inflates view_problem into the given parent and casts the result. Passing a null component
     * uses the default binding component.
     */
    @Deprecated
    public static @NonNull ViewProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable
            Object component) {
        return (ViewProblemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_problem, parent, attachToParent, component);
    }

    /**
     * Attaches to a view that was already inflated from view_problem, and is declared to possibly
     * return null.
     */
    @Deprecated
    public static @Nullable ViewProblemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewProblemBinding) ViewDataBinding.bind(component, view, R.layout.view_problem);
    }

    /**
     * Inflates view_problem with no parent and without attaching it, so the caller must add the
     * root view to the hierarchy.
     */
    @Deprecated
    public static @NonNull ViewProblemBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object component) {
        return (ViewProblemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_problem, null, false, component);
    }

    public static ViewProblemBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }
    /**
     * Resolves to the two-argument deprecated overload with a null component, so the layout has no
     * parent and is not attached.
     */
    public static ViewProblemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    /**
     * Forwards to the deprecated bind with a null component.
     */
    public static ViewProblemBinding bind(View view) {
        return bind(view, null);
    }
}
