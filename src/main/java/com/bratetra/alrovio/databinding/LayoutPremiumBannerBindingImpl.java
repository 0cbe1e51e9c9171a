/*
 * Maps the three id-bearing views of the premium banner layout and its RelativeLayout root into a
 * four-slot array and passes them straight to the parent's fields. The root is stored in the
 * parent's banner field rather than in a separate field here. The constructor tags the root and
 * marks one dirty bit. executeBindings only clears that bit, because the layout has no expressions
 * to apply.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import com.bratetra.alrovio.R;

public class LayoutPremiumBannerBindingImpl extends LayoutPremiumBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 go to the ids, slot 0 to the root, which is why mapBindings asks for 4
        // slots.
        sViewsWithIds.put(R.id.ribbonImg, 1);
        sViewsWithIds.put(R.id.iconImg, 2);
        sViewsWithIds.put(R.id.premiumDescription, 3);
    }

    /**
     * All bits set until invalidateAll reduces the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutPremiumBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutPremiumBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here is the parent's parameter order: root banner (0), iconImg (2),
        // premiumDescription (3), ribbonImg (1).
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the root tag after mapping; the root is reached through the banner field.
        this.banner.setTag(null);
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
            // Clearing the only bit ends the rebind; there are no views to update.
            mDirtyFlags = 0;
        }
    }
}
