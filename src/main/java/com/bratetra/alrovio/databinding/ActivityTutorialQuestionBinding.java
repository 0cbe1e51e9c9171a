/*
 * Exposes the activity_tutorial_question layout's container FrameLayout and toolbar as typed
 * fields. Each convenience inflate and bind overload forwards a null component to a deprecated
 * overload, which calls ViewDataBinding.inflateInternal or bind with this layout's id and casts
 * the result to this type.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityTutorialQuestionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Fields are set once; _localFieldCount tells the base class how many observable slots to
     * track.
     */
    public ActivityTutorialQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout containerLayout
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.toolbar = toolbar;
    }
    @NonNull
    public static ActivityTutorialQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // Forwards with a null component.
                return inflate(inflater, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ActivityTutorialQuestionBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // No parent is given, so the tree is returned unattached.
        return (ActivityTutorialQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tutorial_question, null, false, component);
    }

    @NonNull
    public static ActivityTutorialQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // Forwards with a null component; the parent and attach flag pass through.
                return inflate(inflater, root, attachToRoot, (Object) null);
    }

    @NonNull
    @Deprecated
    public static ActivityTutorialQuestionBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root.
        return (ActivityTutorialQuestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tutorial_question, root, attachToRoot, component);
    }

    public static ActivityTutorialQuestionBinding bind(@NonNull View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // Forwards with a null component.
                return bind(view, (Object) null);
    }

    @Deprecated
    public static ActivityTutorialQuestionBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of this layout and casts the shared bind result to this type.
        return (ActivityTutorialQuestionBinding)bind(component, view, R.layout.activity_tutorial_question);
    }
}
