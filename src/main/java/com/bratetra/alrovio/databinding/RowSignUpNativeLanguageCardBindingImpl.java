/*
 * Binds the row_sign_up_native_language_card layout, whose root is a CardView, and which has no
 * data variables. The constructor walks the inflated views once with mapBindings, hands seven of
 * them to the parent's fields, tags the root and marks the binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under this object's lock. Since nothing
 * is bound, executeBindings only clears it.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public class RowSignUpNativeLanguageCardBindingImpl extends RowSignUpNativeLanguageCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot in the bindings array that mapBindings fills, and slot 0 is
        // kept for the root. For example, R.id.button_delete maps to 4, and bindings[4] is passed
        // on as buttonDelete.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_language, 1);
        sViewsWithIds.put(R.id.ic_native, 2);
        sViewsWithIds.put(R.id.native_language, 3);
        sViewsWithIds.put(R.id.button_delete, 4);
        sViewsWithIds.put(R.id.button_language_level, 5);
        sViewsWithIds.put(R.id.level_label, 6);
        sViewsWithIds.put(R.id.native_language_level, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public RowSignUpNativeLanguageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root at index 0 plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RowSignUpNativeLanguageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in index order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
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
            // Nonzero flags mean invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, this only clears the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
