/*
 * Gives typed access, with no view fields, to a row whose layout resource is row_premium_ad; every
 * factory resolves to that same resource id. The static factories inflate the layout or wrap an
 * existing view through DataBindingUtil, defaulting the binding component when none is passed.
 * They then cast the result to this type.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetra.alrovio.R;

public abstract class RowWelroDorBinding extends ViewDataBinding {

    /**
     * Takes only the base arguments, since no child views are exposed.
     */
    protected RowWelroDorBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static RowWelroDorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot decides whether the inflated row is added to root; a non-null root also
     * supplies layout params.
     */
    public static RowWelroDorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowWelroDorBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_premium_ad, root, attachToRoot, bindingComponent);
    }

    public static RowWelroDorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null parent with attach off, so the caller must place the returned view in a container.
     */
    public static RowWelroDorBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowWelroDorBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_premium_ad, null, false, bindingComponent);
    }

    public static RowWelroDorBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast requires view to come from row_premium_ad.
     */
    public static RowWelroDorBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowWelroDorBinding) bind(bindingComponent, view, R.layout.row_premium_ad);
    }
}
