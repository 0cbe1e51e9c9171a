/*
 * Exposes typed references to the nine identified views of the row_fan_native_ad layout, and
 * static helpers that produce them. The views are the title, subtitle, social context and body
 * texts, the action button, the ad icon with its card, the media view and the BalloonLayout
 * holding the text. Every helper routes to the base class bind or inflateInternal with
 * R.layout.row_fan_native_ad, using the default binding component when the caller gives none, and
 * casts the result to this type.
 */
package com.bratetra.alrovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout;

public abstract class RowFanNativeAdBinding extends ViewDataBinding {
    @NonNull
    public final Button actionForAd;

    @NonNull
    public final TextView bodyForAd;

    /**
     * Typed as the app's BalloonLayout, so the view at content_container must be that class or the
     * cast in the subclass fails.
     */
    @NonNull
    public final BalloonLayout contentContainer;

    @NonNull
    public final CardView iconCard;

    /**
     * Typed as AdIconView from the com.facebook.ads package; the layout must place that class at
     * iconForAd for the subclass cast to succeed.
     */
    @NonNull
    public final AdIconView iconForAd;

    /**
     * Same rule for the media slot: the view at media_view must be a com.facebook.ads MediaView.
     */
    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final TextView socialContextForAd;

    @NonNull
    public final TextView subtitleForAd;

    @NonNull
    public final TextView titleForAd;

    /**
     * Assigns each view exactly as passed; parameters run in alphabetical field order, so callers
     * must match each view to its parameter name, not to its place in the layout.
     */
    public RowFanNativeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionForAd, TextView bodyForAd, BalloonLayout contentContainer,
        CardView iconCard, AdIconView iconForAd, MediaView mediaView,
        TextView socialContextForAd, TextView subtitleForAd, TextView titleForAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionForAd = actionForAd;
        this.bodyForAd = bodyForAd;
        this.contentContainer = contentContainer;
        this.iconCard = iconCard;
        this.iconForAd = iconForAd;
        this.mediaView = mediaView;
        this.socialContextForAd = socialContextForAd;
        this.subtitleForAd = subtitleForAd;
        this.titleForAd = titleForAd;
    }

    @NonNull
    public static RowFanNativeAdBinding bind(@NonNull View view) {
        // Binds an already inflated row through the two-argument form with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowFanNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the chain passes a null root and attachToRoot false, so the
        // row must be added to its container by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Use bind(View) instead
     */
    @Deprecated
    @NonNull
    public static RowFanNativeAdBinding bind(@NonNull View view, Object bindingComponent) {
        return (RowFanNativeAdBinding)bind(bindingComponent, view, R.layout.row_fan_native_ad);
    }

    @NonNull
    public static RowFanNativeAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated row is added to root at once; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Use inflate(inflater, root, attachToRoot) instead
     */
    @Deprecated
    @NonNull
    public static RowFanNativeAdBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RowFanNativeAdBinding)inflateInternal(inflater, R.layout.row_fan_native_ad, root, attachToRoot, bindingComponent);
    }

    /**
     * This API is deprecated. Use inflate(inflater) instead
     */
    @Deprecated
    @NonNull
    public static RowFanNativeAdBinding inflate(@NonNull LayoutInflater inflater,
        Object bindingComponent) {
        return (RowFanNativeAdBinding)inflateInternal(inflater, R.layout.row_fan_native_ad, null, false, bindingComponent);
    }
}
