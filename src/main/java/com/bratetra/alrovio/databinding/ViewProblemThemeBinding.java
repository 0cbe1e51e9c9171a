/*
 * Declares the typed handle for the problem theme layout: content and date text views plus four
 * divider views kept as plain View. The constructor stores views that a subclass has already
 * found. The static inflate and bind methods reach that subclass through ViewDataBinding with
 * R.layout.view_problem_theme. Shorter overloads supply a null parent, false for attaching, or a
 * null binding component, and forward to a longer overload.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class ViewProblemThemeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final View dividerTopBottom;
    @NonNull
    public final View dividerTopMiddle;
    @NonNull
    public final View dividerTopTop;

    public ViewProblemThemeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contentText
        , android.widget.TextView dateText
        , View dividerBottom
        , View dividerTopBottom
        , View dividerTopMiddle
        , View dividerTopTop
    ) {
        // Views are stored as given, with no null checks, so the @NonNull markers hold only if the
        // subclass finds every id.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.dateText = dateText;
        this.dividerBottom = dividerBottom;
        this.dividerTopBottom = dividerTopBottom;
        this.dividerTopMiddle = dividerTopMiddle;
        this.dividerTopTop = dividerTopTop;
    }

    @NonNull
    public static com.bratetra.alrovio.databinding.ViewProblemThemeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static com.bratetra.alrovio.databinding.ViewProblemThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null): there is no parent and nothing is attached, so the root
        // view's layout params are not taken from any container.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static com.bratetra.alrovio.databinding.ViewProblemThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Casts the result to this type; inflateInternal chooses the concrete binding from the
        // layout id.
        return (com.bratetra.alrovio.databinding.ViewProblemThemeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_problem_theme, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static com.bratetra.alrovio.databinding.ViewProblemThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (com.bratetra.alrovio.databinding.ViewProblemThemeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_problem_theme, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static com.bratetra.alrovio.databinding.ViewProblemThemeBinding bind(@NonNull View view) {
        // For a view already inflated from view_problem_theme; it forwards with a null binding
        // component.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static com.bratetra.alrovio.databinding.ViewProblemThemeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (com.bratetra.alrovio.databinding.ViewProblemThemeBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_problem_theme);
    }
}
