/*
 * Concrete footer binding. A static map gives each view with an id a slot number; mapBindings
 * walks the root hierarchy once to fill a slot array; and the private constructor hands slots 1 to
 * 3 to the parent's fields. The layout has no variables and no observed fields, so the dirty flag
 * only records whether the empty binding pass is still pending. invalidateAll sets the flag and
 * schedules a rebind, and executeBindings clears it.
 */
package com.bratetra.alrovio.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public class IntroducePremiumFooterBindingImpl extends IntroducePremiumFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot. Slot 0 is kept for the root, which has no entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the bindings[] indexes read in the private constructor, or
        // the casts will get the wrong views.
        sViewsWithIds.put(R.id.button_billing, 1);
        sViewsWithIds.put(R.id.premium_landing_label_agreement_on_terms_2, 2);
        sViewsWithIds.put(R.id.premium_landing_label_trial, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public IntroducePremiumFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 4 is the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IntroducePremiumFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. The views go in the parent's argument order, e.g.
        // bindings[1], the view with id button_billing, is cast to Button and becomes
        // buttonBilling.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain view tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so later lookups from that view return it.
        setRootTag(root);
        // The dirty-flag field starts with all bits set; this narrows it to bit 0 and requests the
        // first binding pass.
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
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored, and true is returned for any id or
     * value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so the pass only clears the flag, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
