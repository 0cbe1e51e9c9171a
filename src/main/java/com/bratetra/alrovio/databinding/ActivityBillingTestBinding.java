/*
 * Typed holder for the activity_billing_test layout, exposing two text views, three buttons and a
 * spinner as final fields. Every static bind or inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id and casts the result to this type. The
 * overloads without a component argument forward null as the component. The fields are filled once
 * by the constructor and never change afterward.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityBillingTestBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentTextView;
    @NonNull
    public final TextView errorTextView;
    @NonNull
    public final Button getPurchaseHistoryButton;
    @NonNull
    public final Button getPurchasesButton;
    @NonNull
    public final Button purchaseButton;
    @NonNull
    public final Spinner spinner;

    /**
     * Receives views the subclass has already located in the inflated tree; the subclass passes 0
     * for localFieldCount.
     */
    public ActivityBillingTestBinding(Object bindingComponent, View view, int localFieldCount, TextView contentTextView, TextView errorTextView, Button getPurchaseHistoryButton, Button getPurchasesButton, Button purchaseButton, Spinner spinner) {
        super(bindingComponent, view, localFieldCount);
        this.contentTextView = contentTextView;
        this.errorTextView = errorTextView;
        this.getPurchaseHistoryButton = getPurchaseHistoryButton;
        this.getPurchasesButton = getPurchasesButton;
        this.purchaseButton = purchaseButton;
        this.spinner = spinner;
    }

    /**
     * Expects the root of an already inflated activity_billing_test tree and forwards it with a
     * null component.
     */
    public static ActivityBillingTestBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static ActivityBillingTestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static ActivityBillingTestBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for the view.
        return (ActivityBillingTestBinding) ViewDataBinding.bind(component, view, R.layout.activity_billing_test);
    }

    @NonNull
    public static ActivityBillingTestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    @NonNull
    public static ActivityBillingTestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // The parent-aware inflate overloads end here, with viewGroup and attachToParent passed
        // through unchanged.
        return (ActivityBillingTestBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_billing_test, viewGroup, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityBillingTestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // The one-argument inflate path ends here, fixing a null parent and attachToParent false.
        return (ActivityBillingTestBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_billing_test, (ViewGroup) null, false, component);
    }
}
