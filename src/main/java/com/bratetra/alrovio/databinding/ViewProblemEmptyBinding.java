/*
 * Holds typed references to the title text, detail text and image of the view_problem_empty
 * layout, along with static factories that inflate that layout or attach to an existing view of
 * it. The overloads without a component pass null and resolve to the deprecated ones, which call
 * ViewDataBinding and cast the result.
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

import com.bratetra.alrovio.R;

/**
 * Gives typed access to the three views of the empty-list layout.
 */
public abstract class ViewProblemEmptyBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyDetailText;
    @NonNull
    public final TextView emptyTitleText;
    @NonNull
    public final ImageView mongasamaImage;

    /**
     * Stores the three views supplied by the subclass in final fields.
     */
    public ViewProblemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView emptyDetailText, TextView emptyTitleText, ImageView mongasamaImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyDetailText = emptyDetailText;
        this.emptyTitleText = emptyTitleText;
        this.mongasamaImage = mongasamaImage;
    }

    /**
     * Inflates view_problem_empty into the given parent and casts the result to this type.
     */
    @Deprecated
    public static @NonNull ViewProblemEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable
            Object component) {
        return (ViewProblemEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_problem_empty, parent, attachToParent, component);
    }

    /**
     * Attaches to a view that is already inflated from view_problem_empty, and is declared to
     * possibly return null.
     */
    @Deprecated
    public static @Nullable ViewProblemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewProblemEmptyBinding) ViewDataBinding.bind(component, view, R.layout.view_problem_empty);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view.
     */
    @Deprecated
    public static @NonNull ViewProblemEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable Object component) {
        return (ViewProblemEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_problem_empty, null, false, component);
    }

    public static ViewProblemEmptyBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, null);
    }
    /**
     * Resolves to the two-argument deprecated overload with a null component.
     */
    public static ViewProblemEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    /**
     * Forwards to the deprecated bind with a null component.
     */
    public static ViewProblemEmptyBinding bind(View view) {
        return bind(view, null);
    }
}
