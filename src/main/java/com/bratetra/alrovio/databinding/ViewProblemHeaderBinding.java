/*
 * Declares the typed handle for the problem header layout: three segmented buttons (all,
 * unanswered, corrected), each a FrameLayout with a text view, plus
 * segmentedButtonUnansweredLayout. The constructor only stores views that a subclass has already
 * found. The static inflate and bind methods reach those subclasses through ViewDataBinding using
 * R.layout.view_problem_header. Each shorter overload fills in defaults and forwards to a longer
 * one, ending in inflateInternal or ViewDataBinding.bind.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class ViewProblemHeaderBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout segmentedButtonAll;
    @NonNull
    public final android.widget.TextView segmentedButtonAllText;
    @NonNull
    public final android.widget.FrameLayout segmentedButtonCorrected;
    @NonNull
    public final android.widget.TextView segmentedButtonCorrectedText;
    @NonNull
    public final android.widget.FrameLayout segmentedButtonUnanswered;
    @NonNull
    public final android.widget.LinearLayout segmentedButtonUnansweredLayout;
    @NonNull
    public final android.widget.TextView segmentedButtonUnansweredText;

    public ViewProblemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout segmentedButtonAll
        , android.widget.TextView segmentedButtonAllText
        , android.widget.FrameLayout segmentedButtonCorrected
        , android.widget.TextView segmentedButtonCorrectedText
        , android.widget.FrameLayout segmentedButtonUnanswered
        , android.widget.LinearLayout segmentedButtonUnansweredLayout
        , android.widget.TextView segmentedButtonUnansweredText
    ) {
        // _localFieldCount is how many observed fields the library tracks for this binding; the
        // subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.segmentedButtonAll = segmentedButtonAll;
        this.segmentedButtonAllText = segmentedButtonAllText;
        this.segmentedButtonCorrected = segmentedButtonCorrected;
        this.segmentedButtonCorrectedText = segmentedButtonCorrectedText;
        this.segmentedButtonUnanswered = segmentedButtonUnanswered;
        this.segmentedButtonUnansweredLayout = segmentedButtonUnansweredLayout;
        this.segmentedButtonUnansweredText = segmentedButtonUnansweredText;
    }

    @NonNull
    public static com.bratetra.alrovio.databinding.ViewProblemHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component, so no custom component is used; root and attachToRoot
        // go through unchanged.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static com.bratetra.alrovio.databinding.ViewProblemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the two-argument overload, which inflates with no parent and without
        // attaching, so the caller must add the root view to a container itself.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static com.bratetra.alrovio.databinding.ViewProblemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (com.bratetra.alrovio.databinding.ViewProblemHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_problem_header, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static com.bratetra.alrovio.databinding.ViewProblemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal picks the binding class from the layout id;
        // pairing this method with a different layout id would fail the cast.
        return (com.bratetra.alrovio.databinding.ViewProblemHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_problem_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static com.bratetra.alrovio.databinding.ViewProblemHeaderBinding bind(@NonNull View view) {
        // Wraps a view already inflated from view_problem_header instead of inflating a new one,
        // with a null binding component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static com.bratetra.alrovio.databinding.ViewProblemHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (com.bratetra.alrovio.databinding.ViewProblemHeaderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_problem_header);
    }
}
