/*
 * Concrete binding for the share dialog layout. It builds an eleven-slot array of views with
 * mapBindings and passes ten of them to the parent, mapping each slot to a field by position. It
 * keeps the root LinearLayout for itself. The dirty flag follows the usual cycle: it is set by
 * invalidateAll and cleared by executeBindings, which updates no view.
 */
package com.bratetra.alrovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public class DialogCylaVanShareBindingImpl extends DialogCylaVanShareBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 1 to 10 to the dialog's view ids, leaving slot 0 for the root. For example
        // R.id.share_other is slot 10 and becomes shareOther, while R.id.share_twitter is slot 5
        // and becomes shareTwitter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.background_card, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.share_button_container, 4);
        sViewsWithIds.put(R.id.share_twitter, 5);
        sViewsWithIds.put(R.id.share_facebook, 6);
        sViewsWithIds.put(R.id.share_line, 7);
        sViewsWithIds.put(R.id.share_wechat, 8);
        sViewsWithIds.put(R.id.share_weibo, 9);
        sViewsWithIds.put(R.id.share_other, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogCylaVanShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 covers the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public DialogCylaVanShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the parent's parameter order, not slot order. For example
        // backgroundCard is slot 2 but is passed first, and closeButton is slot 1 but is passed
        // second. Because most of these are ImageView, a wrong index would still compile and would
        // bind the wrong icon.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        // The root here is a LinearLayout, unlike the ConstraintLayout roots of the other screens.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag that mapBindings used; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind after all fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single tracked bit before requesting a rebind.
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
        // Accepts any variable id and keeps nothing, so the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the same lock that invalidateAll takes, so a flag
            // set concurrently is not lost between the two.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
