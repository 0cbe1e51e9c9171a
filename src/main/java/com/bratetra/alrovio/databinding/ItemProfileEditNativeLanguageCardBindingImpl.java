/*
 * Finds eight views of a card layout by id under its CardView root and hands them to the parent
 * binding's constructor, adding no data expressions of its own. The constructor maps the views
 * into a nine-slot array, keeps slot 0 as the root, tags the root and calls invalidateAll.
 * invalidateAll sets the single dirty bit and requests a rebind. executeBindings only clears that
 * bit, so the dirty flag is the only state that changes after construction.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.bratetra.alrovio.R;

public class ItemProfileEditNativeLanguageCardBindingImpl extends ItemProfileEditNativeLanguageCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root holds slot 0, so the ids fill slots 1 to 8; that is why mapBindings below asks
        // for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_language, 1);
        sViewsWithIds.put(R.id.ic_native, 2);
        sViewsWithIds.put(R.id.native_language, 3);
        sViewsWithIds.put(R.id.button_language_level, 4);
        sViewsWithIds.put(R.id.textView29, 5);
        sViewsWithIds.put(R.id.native_language_level, 6);
        sViewsWithIds.put(R.id.delete_button_container, 7);
        sViewsWithIds.put(R.id.button_delete, 8);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Begins with all bits set so the binding reads as pending from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemProfileEditNativeLanguageCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemProfileEditNativeLanguageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: button_delete (8) as ImageView,
        // button_language (1) and button_language_level (4) as LinearLayout,
        // delete_button_container (7) as FrameLayout, then ic_native (2), native_language (3),
        // native_language_level (6) and textView29 (5) as TextView.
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
        // Clears the root tag that mapBindings used to locate the CardView.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled rebind never sees unassigned views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Narrows the flags to one bit; hasPendingBindings then reports true until
            // executeBindings runs.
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
            // Clearing the bit under the same lock that invalidateAll uses keeps a concurrent
            // invalidate from being lost between read and reset.
            mDirtyFlags = 0;
        }
    }
}
