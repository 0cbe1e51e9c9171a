/*
 * Abstract binding type for the question detail native ad layout, exposing the ad container frame
 * and the hide-ads row as final fields. Its static inflate and bind overloads all resolve to the
 * same layout resource. The overloads without a component argument forward to the ones that take
 * one, passing the default component from DataBindingUtil. The concrete subclass fills the two
 * fields through the protected constructor after mapping the inflated tree.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

/**
 * <p>This class provides a cleaner way to inflate the related layout file.</p>
 */
public abstract class QuestionDetailAdmobNativeAdBinding extends ViewDataBinding {
    // views
    public final android.widget.FrameLayout adViewContainer;
    public final android.widget.LinearLayout hideAds;

    /**
     * localFieldCount is the number of observed fields the base class tracks; the concrete
     * subclass passes 0.
     */
    protected QuestionDetailAdmobNativeAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , FrameLayout adViewContainer, LinearLayout hideAds) {
        super(bindingComponent, root_, localFieldCount);

        this.adViewContainer = adViewContainer;
        this.hideAds = hideAds;
    }
    /**
     * This overload uses the default binding component from androidx.databinding.DataBindingUtil.getDefaultComponent().
     */
    public static QuestionDetailAdmobNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the new view is added to root; with false, root, if not null, only
     * supplies layout parameters.
     */
    public static QuestionDetailAdmobNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        return (QuestionDetailAdmobNativeAdBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.question_detail_admob_native_ad, root, attachToRoot, bindingComponent);
    }
    public static QuestionDetailAdmobNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionDetailAdmobNativeAdBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view gets no layout parameters from a container.
        return (QuestionDetailAdmobNativeAdBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.question_detail_admob_native_ad, null, false, bindingComponent);
    }
    public static QuestionDetailAdmobNativeAdBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static QuestionDetailAdmobNativeAdBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Binds an existing view inflated from this layout rather than inflating a new one.
        return (QuestionDetailAdmobNativeAdBinding)bind(bindingComponent, view, R.layout.question_detail_admob_native_ad);
    }
}
