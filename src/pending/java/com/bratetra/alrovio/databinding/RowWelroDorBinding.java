package com.bratetra.alrovio.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetra.alrovio.R;

/**
 * Holder for row_premium_ad, which has no views with ids and no variables, so it exposes no
 * fields.
 */
public abstract class RowWelroDorBinding extends ViewDataBinding {

    protected RowWelroDorBinding(android.databinding.f _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static RowWelroDorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.g.a());
    }

    public static RowWelroDorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.f bindingComponent) {
        // Casts the inflated row_premium_ad binding. This only holds for that layout id.
        return (RowWelroDorBinding) android.databinding.g.a(inflater, R.layout.row_premium_ad, root, attachToRoot, bindingComponent);
    }

    public static RowWelroDorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.g.a());
    }

    public static RowWelroDorBinding inflate(LayoutInflater inflater, android.databinding.f bindingComponent) {
        // With no parent the row is not attached, and the caller adds it to a container later.
        return (RowWelroDorBinding) android.databinding.g.a(inflater, R.layout.row_premium_ad, null, false, bindingComponent);
    }

    public static RowWelroDorBinding bind(View view) {
        return bind(view, android.databinding.g.a());
    }

    public static RowWelroDorBinding bind(View view, android.databinding.f bindingComponent) {
        // The view must be the root of row_premium_ad, or the cast fails.
        return (RowWelroDorBinding) bind(bindingComponent, view, R.layout.row_premium_ad);
    }
}
