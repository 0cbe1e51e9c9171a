/*
 * Typed holder that exposes a FrameLayout and a toolbar as final fields for the
 * activity_question_composer_select layout. Every bind and inflate overload ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id and casts the result
 * to this class. The overloads without a component argument pass null as the component. Both
 * fields are set once by the constructor.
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

public abstract class ActivitySymeRoSelectBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout symeRoSelectFragment;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Called by the subclass with the two views already cast, passing 0 for localFieldCount.
     */
    public ActivitySymeRoSelectBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout symeRoSelectFragment, Toolbar toolbar) {
        super(bindingComponent, view, localFieldCount);
        this.symeRoSelectFragment = symeRoSelectFragment;
        this.toolbar = toolbar;
    }

    /**
     * Binds an existing activity_question_composer_select tree with a null component.
     */
    public static ActivitySymeRoSelectBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static ActivitySymeRoSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static ActivitySymeRoSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the activity_question_composer_select layout id, the same one as every overload
        // here.
        return (ActivitySymeRoSelectBinding) ViewDataBinding.bind(component, view, R.layout.activity_question_composer_select);
    }

    @NonNull
    public static ActivitySymeRoSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    @NonNull
    public static ActivitySymeRoSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // End point for the parent-aware inflate overloads, passing viewGroup and attachToParent
        // through.
        return (ActivitySymeRoSelectBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_question_composer_select, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySymeRoSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // End point for the one-argument inflate, fixing a null parent and no attaching.
        return (ActivitySymeRoSelectBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_question_composer_select, (ViewGroup) null, false, component);
    }
}
