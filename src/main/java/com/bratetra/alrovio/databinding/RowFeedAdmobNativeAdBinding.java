/*
 * Abstract binding type for the feed row native ad layout, exposing the ad container frame and the
 * hide-ads row as final fields set once by the protected constructor. The inflate overloads build
 * a new tree from row_feed_admob_native_ad, and the bind overloads wrap a tree already inflated
 * from it. Each overload without a component argument forwards using the default component from
 * DataBindingUtil.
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
public abstract class RowFeedAdmobNativeAdBinding extends ViewDataBinding {
    // views
    public final android.widget.FrameLayout adViewContainer;
    public final android.widget.LinearLayout hideAds;

    protected RowFeedAdmobNativeAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , FrameLayout adViewContainer, LinearLayout hideAds) {
        // The concrete subclass passes 0 here, as the layout has no observed fields.
        super(bindingComponent, root_, localFieldCount);

        this.adViewContainer = adViewContainer;
        this.hideAds = hideAds;
    }
    public static RowFeedAdmobNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowFeedAdmobNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return (RowFeedAdmobNativeAdBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_feed_admob_native_ad, root, attachToRoot, bindingComponent);
    }
    public static RowFeedAdmobNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowFeedAdmobNativeAdBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        return (RowFeedAdmobNativeAdBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_feed_admob_native_ad, null, false, bindingComponent);
    }
    public static RowFeedAdmobNativeAdBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowFeedAdmobNativeAdBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Binding an existing view avoids inflating a second copy of the layout.
        return (RowFeedAdmobNativeAdBinding)bind(bindingComponent, view, R.layout.row_feed_admob_native_ad);
    }
}
