/*
 * Concrete binding for the problem header: it finds the root LinearLayout and seven child views by
 * id in one pass and passes them to ViewProblemHeaderBinding. With no variables or observed
 * fields, only mDirtyFlags changes. The constructor marks it dirty, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

public class ViewProblemHeaderBindingImpl extends ViewProblemHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow layout order and start at 1 because slot 0 holds the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.segmented_button_all, 1);
        sViewsWithIds.put(R.id.segmented_button_all_text, 2);
        sViewsWithIds.put(R.id.segmented_button_unanswered, 3);
        sViewsWithIds.put(R.id.segmented_button_unanswered_layout, 4);
        sViewsWithIds.put(R.id.segmented_button_unanswered_text, 5);
        sViewsWithIds.put(R.id.segmented_button_corrected, 6);
        sViewsWithIds.put(R.id.segmented_button_corrected_text, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ViewProblemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewProblemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in name order, so slots are passed out of sequence:
        // segmentedButtonCorrected gets bindings[6] ahead of segmentedButtonUnanswered, which gets
        // bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // The root view's tag is cleared, then setRootTag records this binding on the root, and
        // invalidateAll marks a rebind as pending.
        this.boundView0.setTag(null);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
