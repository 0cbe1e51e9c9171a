/*
 * Holds typed references to the views of the toast_vote_limit layout, and offers static helpers
 * that either inflate that layout or bind a view already inflated from it. Each helper fills in
 * the default binding component when none is given. Each then ends in the base class bind or
 * inflateInternal with R.layout.toast_vote_limit and casts the result to this type.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public abstract class ToastVoteLimitBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout toastContainer;

    @NonNull
    public final AppCompatImageView toastIcon;

    @NonNull
    public final AppCompatTextView toastMessage;

    @NonNull
    public final AppCompatTextView toastTitle;

    /**
     * Only stores the views it is handed; the subclass finds them and passes them in, and
     * _localFieldCount tells the base class how many observable fields to track.
     */
    public ToastVoteLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout toastContainer, AppCompatImageView toastIcon, AppCompatTextView toastMessage,
        AppCompatTextView toastTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toastContainer = toastContainer;
        this.toastIcon = toastIcon;
        this.toastMessage = toastMessage;
        this.toastTitle = toastTitle;
    }

    @NonNull
    public static ToastVoteLimitBinding bind(@NonNull View view) {
        // Goes through the two-argument form with the default component, so both bind paths reach
        // the same lookup by layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToastVoteLimitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the chain ends in inflateInternal with a null root and
        // attachToRoot false, so the caller must add getRoot() to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Use bind(View) instead
     */
    @Deprecated
    @NonNull
    public static ToastVoteLimitBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast holds only while R.layout.toast_vote_limit resolves to a ToastVoteLimitBinding
        // subclass; a view from another layout would not produce this type.
        return (ToastVoteLimitBinding)bind(bindingComponent, view, R.layout.toast_vote_limit);
    }

    @NonNull
    public static ToastVoteLimitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Use inflate(inflater, root, attachToRoot) instead
     */
    @Deprecated
    @NonNull
    public static ToastVoteLimitBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ToastVoteLimitBinding)inflateInternal(inflater, R.layout.toast_vote_limit, root, attachToRoot, bindingComponent);
    }

    /**
     * This API is deprecated. Use inflate(inflater) instead
     */
    @Deprecated
    @NonNull
    public static ToastVoteLimitBinding inflate(@NonNull LayoutInflater inflater,
        Object bindingComponent) {
        return (ToastVoteLimitBinding)inflateInternal(inflater, R.layout.toast_vote_limit, null, false, bindingComponent);
    }
}
