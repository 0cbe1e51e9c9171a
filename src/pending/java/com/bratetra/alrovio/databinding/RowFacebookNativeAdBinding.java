/*
 * Abstract binding type for the native ad row layout row_facebook_native_ad, exposing ten views as
 * final fields. Among them are the ad icon, title, subtitle, body, image, social context text,
 * close row and action button, plus a user name text and a BalloonLayout content container. The
 * protected constructor sets each field once, taking the views in alphabetical field order rather
 * than layout order. The inflate overloads create a new tree from the layout and the bind
 * overloads wrap an existing one, each forwarding with DataBindingUtil's default component when
 * none is given.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>This class provides a cleaner way to inflate the related layout file.</p>
 */
public abstract class RowFacebookNativeAdBinding extends ViewDataBinding {
    // views
    public final android.widget.Button actionForAd;
    public final android.widget.TextView bodyForAd;
    public final android.widget.LinearLayout closeForAd;
    public final com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout contentContainer;
    public final de.hdodenhof.circleimageview.CircleImageView iconForAd;
    public final android.widget.ImageView imageForAd;
    public final android.widget.TextView socialContextForAd;
    public final android.widget.TextView subtitleForAd;
    public final android.widget.TextView titleForAd;
    public final android.widget.TextView userName;

    /**
     * Parameters arrive in field-name order; the subclass must pass each view to the matching
     * parameter, since two swapped TextViews would still compile but bind the wrong text.
     */
    protected RowFacebookNativeAdBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Button actionForAd, TextView bodyForAd, LinearLayout closeForAd, BalloonLayout contentContainer
        , CircleImageView iconForAd, ImageView imageForAd, TextView socialContextForAd, TextView subtitleForAd
        , TextView titleForAd, TextView userName) {
        super(bindingComponent, root_, localFieldCount);

        this.actionForAd = actionForAd;
        this.bodyForAd = bodyForAd;
        this.closeForAd = closeForAd;
        this.contentContainer = contentContainer;
        this.iconForAd = iconForAd;
        this.imageForAd = imageForAd;
        this.socialContextForAd = socialContextForAd;
        this.subtitleForAd = subtitleForAd;
        this.titleForAd = titleForAd;
        this.userName = userName;
    }
    public static RowFacebookNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowFacebookNativeAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        // root may be null; with attachToRoot false it only supplies layout parameters, and the
        // returned view is not yet in any parent.
        return (RowFacebookNativeAdBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_facebook_native_ad, root, attachToRoot, bindingComponent);
    }
    public static RowFacebookNativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowFacebookNativeAdBinding inflate(LayoutInflater inflater, androidx.databinding.DataBindingComponent bindingComponent) {
        // No parent at all, so the root gets no container layout parameters.
        return (RowFacebookNativeAdBinding)androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.row_facebook_native_ad, null, false, bindingComponent);
    }
    public static RowFacebookNativeAdBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RowFacebookNativeAdBinding bind(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Wraps a view tree already inflated from this layout instead of building a new one.
        return (RowFacebookNativeAdBinding)bind(bindingComponent, view, R.layout.row_facebook_native_ad);
    }
}
