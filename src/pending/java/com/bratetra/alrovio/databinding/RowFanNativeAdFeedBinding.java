/*
 * Holds typed references to the views of the row_fan_native_ad_feed layout, and static helpers
 * that either inflate that layout or bind a view already inflated from it. It uses the same nine
 * ids and view classes as the row_fan_native_ad binding. All helpers end in the base class bind or
 * inflateInternal with R.layout.row_fan_native_ad_feed and cast the result, so the two row
 * bindings differ only in the layout id they request.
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

public abstract class RowFanNativeAdFeedBinding extends ViewDataBinding {
    @NonNull
    public final Button actionForAd;

    @NonNull
    public final TextView bodyForAd;

    /**
     * The feed layout must also use BalloonLayout at content_container, or the subclass cast
     * fails.
     */
    @NonNull
    public final BalloonLayout contentContainer;

    @NonNull
    public final CardView iconCard;

    /**
     * AdIconView and MediaView are classes from the com.facebook.ads package; the views at
     * iconForAd and media_view must be those classes.
     */
    @NonNull
    public final AdIconView iconForAd;

    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final TextView socialContextForAd;

    @NonNull
    public final TextView subtitleForAd;

    @NonNull
    public final TextView titleForAd;

    /**
     * Stores each view as passed; parameters follow alphabetical field order, so the subclass must
     * pick each slot by name, for example slot 9 for actionForAd.
     */
    public RowFanNativeAdFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    public static RowFanNativeAdFeedBinding bind(@NonNull View view) {
        // Reaches the same id-based lookup as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowFanNativeAdFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: the chain ends with a null root and attachToRoot false, so the caller
        // adds the feed row to its list itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Use bind(View) instead
     */
    @Deprecated
    @NonNull
    public static RowFanNativeAdFeedBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast holds only for a view inflated from R.layout.row_fan_native_ad_feed.
        return (RowFanNativeAdFeedBinding)bind(bindingComponent, view, R.layout.row_fan_native_ad_feed);
    }

    @NonNull
    public static RowFanNativeAdFeedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is given and attachToRoot is false, root only supplies layout parameters and the
        // row stays unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This API is deprecated. Use inflate(inflater, root, attachToRoot) instead
     */
    @Deprecated
    @NonNull
    public static RowFanNativeAdFeedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (RowFanNativeAdFeedBinding)inflateInternal(inflater, R.layout.row_fan_native_ad_feed, root, attachToRoot, bindingComponent);
    }

    /**
     * This API is deprecated. Use inflate(inflater) instead
     */
    @Deprecated
    @NonNull
    public static RowFanNativeAdFeedBinding inflate(@NonNull LayoutInflater inflater,
        Object bindingComponent) {
        return (RowFanNativeAdFeedBinding)inflateInternal(inflater, R.layout.row_fan_native_ad_feed, null, false, bindingComponent);
    }
}
