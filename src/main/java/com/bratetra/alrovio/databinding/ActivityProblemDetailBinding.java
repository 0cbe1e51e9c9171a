/*
 * Typed holder for the activity_problem_detail layout, exposing two frame layouts, a progress bar
 * and a toolbar as final fields. The static bind and inflate overloads all call
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id and cast the result
 * to this type. The variants without a component parameter supply null as the component. The four
 * fields are set once, by the subclass through the constructor.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityProblemDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final ProgressBar problemDetailProgress;
    @NonNull
    public final FrameLayout progressBarContainer;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The subclass supplies views it has already cast from the mapped tree, with localFieldCount
     * 0.
     */
    public ActivityProblemDetailBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout fragmentContainer, ProgressBar problemDetailProgress, FrameLayout progressBarContainer, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.problemDetailProgress = problemDetailProgress;
        this.progressBarContainer = progressBarContainer;
        this.toolbar = toolbar;
    }

    /**
     * Wraps an existing activity_problem_detail view tree rather than inflating a new one.
     */
    public static ActivityProblemDetailBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static ActivityProblemDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding select the binding class for this view.
        return (ActivityProblemDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_problem_detail);
    }

    @NonNull
    public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    @NonNull
    public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Destination for the parent-aware inflate overloads, forwarding viewGroup and
        // attachToParent as received.
        return (ActivityProblemDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_problem_detail, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityProblemDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Destination for the one-argument inflate, with no parent and no attaching.
        return (ActivityProblemDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_problem_detail, (ViewGroup) null, false, component);
    }
}
