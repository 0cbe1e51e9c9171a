/*
 * Implements RowFanNativeAdBinding for a layout with no variables. The constructor resolves all
 * ten views in one pass, keeps the root RelativeLayout in its own field and schedules one rebind.
 * After that only a dirty flag changes, and each binding pass just clears it.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class RowFanNativeAdBindingImpl extends RowFanNativeAdBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 hold the identified views; the unlisted root takes slot 0, which is why
        // mapBindings is sized 10.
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
     * Set to -1 so the new binding is dirty until invalidateAll reduces it to bit 0.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public RowFanNativeAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public RowFanNativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping example: actionForAd is slot 9 and goes first, bodyForAd slot 7 second,
        // titleForAd slot 4 last; changing the puts above without these indices would cast the
        // wrong view.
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
        // The root is not a field of the parent type, so it is kept here; clearing its tag and
        // calling setRootTag then ties this binding to it.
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
        // Schedules executeBindings; until it runs, the flag set above keeps hasPendingBindings
        // true.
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
        // Accepts any id without storing anything, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
}
