/*
 * Fills the row_mission_lead binding from an inflated tree. The constructor collects the root
 * CardView and four views with ids into a five-slot array, then passes the four to the superclass
 * in its parameter order. invalidateAll then marks the single dirty bit and requests a rebind, and
 * executeBindings clears it, with both guarded by a lock on this. No observed fields or variables
 * are bound, so a rebind only resets the flag.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public class RowMissionLeadBindingImpl extends RowMissionLeadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here drive the casts in the constructor; for example, button at 4 becomes
        // the superclass's second view argument.
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.mission_text, 2);
        sViewsWithIds.put(R.id.monga_sama, 3);
        sViewsWithIds.put(R.id.button, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public RowMissionLeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RowMissionLeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag so setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings next runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because the superclass was told there are 0 local fields, so any id
        // falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
