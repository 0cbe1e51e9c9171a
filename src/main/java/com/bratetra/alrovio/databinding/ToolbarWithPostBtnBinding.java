/*
 * Exposes a toolbar layout with a back button, title, post button and progress bar as typed
 * fields. It also provides the entry points that inflate toolbar_with_post_btn or attach to an
 * existing view of it. The non-deprecated overloads forward with a null component to the
 * deprecated ones, and only those call ViewDataBinding. Changing the layout id therefore means
 * editing only the two deprecated inflate forms and the deprecated bind form.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ToolbarWithPostBtnBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final TextView postBtn;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ProgressBar toolbarProgress;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * The five view arguments are stored exactly as given. A subclass decides which mapped view
     * goes into each one, so its super call must follow this parameter order.
     */
    public ToolbarWithPostBtnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backBtn
        , TextView postBtn
        , Toolbar toolbar
        , ProgressBar toolbarProgress
        , TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.postBtn = postBtn;
        this.toolbar = toolbar;
        this.toolbarProgress = toolbarProgress;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ToolbarWithPostBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ToolbarWithPostBtnBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passing no parent leads to inflateInternal with root null and attachToRoot false.
        return inflate(inflater, null);
    }


    @Deprecated
    @NonNull
    public static ToolbarWithPostBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_with_post_btn, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ToolbarWithPostBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_with_post_btn, null, false, component);
    }

    /**
     * Attaches to a view already inflated from toolbar_with_post_btn rather than inflating a new
     * one.
     */
    public static ToolbarWithPostBtnBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ToolbarWithPostBtnBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolbarWithPostBtnBinding) ViewDataBinding.bind(component, view, R.layout.toolbar_with_post_btn);
    }
}
