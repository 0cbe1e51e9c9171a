/*
 * Implements RowFanNativeAdFeedBinding for a layout without variables. The constructor maps all
 * ten views at once, keeps the root RelativeLayout separately and requests one rebind. Later
 * passes only clear a dirty flag that the base class reads to decide whether a rebind is pending.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class RowFanNativeAdFeedBindingImpl extends RowFanNativeAdFeedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives the nine identified views slots 1 to 9; the root, with no entry, lands in slot 0,
        // so the array size passed to mapBindings is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_card, 1);
        sViewsWithIds.put(R.id.iconForAd, 2);
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.titleForAd, 4);
        sViewsWithIds.put(R.id.socialContextForAd, 5);
        sViewsWithIds.put(R.id.subtitleForAd, 6);
        sViewsWithIds.put(R.id.bodyForAd, 7);
        sViewsWithIds.put(R.id.media_view, 8);
        sViewsWithIds.put(R.id.actionForAd, 9);
    }

    /**
     * All bits set at creation mark the binding dirty; invalidateAll then leaves bit 0 only.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public RowFanNativeAdFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public RowFanNativeAdFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows field names: slot 9 (actionForAd) first, slot 7 (bodyForAd) second, slot 4
        // (titleForAd) last, so the indices and the puts above must change together.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.bratetra.alrovio.ui.common.view.balloon.BalloonLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.facebook.ads.AdIconView) bindings[2]
            , (com.facebook.ads.MediaView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root RelativeLayout is kept only here; clearing its tag and calling setRootTag links
        // this binding to the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a later executeBindings; hasPendingBindings stays true until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is kept, as no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; the views are never touched here.
            mDirtyFlags = 0;
        }
    }
}
