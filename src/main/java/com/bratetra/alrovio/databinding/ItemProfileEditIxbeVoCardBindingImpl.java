/*
 * Fills the parent's view fields for the study-language card by looking up eight views by id under
 * the root, and applies no data expressions of its own. The constructor maps the views into a
 * nine-slot array, passes slots 1 to 8 to the parent constructor, keeps slot 0 as the CardView
 * root, tags the root and marks the binding dirty. The only later work is executeBindings clearing
 * that flag, because there is nothing to write into the views.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.bratetra.alrovio.R;

public class ItemProfileEditIxbeVoCardBindingImpl extends ItemProfileEditIxbeVoCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slot 0 is the root, so ids take slots 1
        // to 8 and mapBindings is asked for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_language, 1);
        sViewsWithIds.put(R.id.ic_pencil, 2);
        sViewsWithIds.put(R.id.study_language, 3);
        sViewsWithIds.put(R.id.button_language_level, 4);
        sViewsWithIds.put(R.id.textView29, 5);
        sViewsWithIds.put(R.id.study_language_level, 6);
        sViewsWithIds.put(R.id.delete_button_container, 7);
        sViewsWithIds.put(R.id.button_delete, 8);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemProfileEditIxbeVoCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemProfileEditIxbeVoCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: buttonDelete gets slot 8,
        // icPencil slot 2, ixbeVo slot 3 and textView29 slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapBindings read on the root CardView.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind runs only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses; any nonzero value means a rebind is pending.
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
    public boolean setVariable(int variableId, Object variable) {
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
            // With no expressions, clearing the flags is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
