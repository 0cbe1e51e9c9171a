/*
 * Implements the push share dialog's binding for a layout without variables. It maps twelve view
 * slots, passes slots 1 to 11 in order to the DialogPushShareBinding constructor and keeps the
 * root FrameLayout from slot 0 in a private field. Construction ends with invalidateAll.
 * executeBindings only clears mDirtyFlags, so the rebind it requests sets nothing on the views.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

/**
 * Variable-free binding of the push share dialog's layout (dialog_push_share), with a FrameLayout
 * root.
 */
public class DialogPushShareBindingImpl extends DialogPushShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings is given null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; slots 1 to 11 are the views the binding's fields hold.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.mongasama_image, 2);
        sViewsWithIds.put(R.id.share_button_container, 3);
        sViewsWithIds.put(R.id.share_context_text, 4);
        sViewsWithIds.put(R.id.share_facebook, 5);
        sViewsWithIds.put(R.id.share_line, 6);
        sViewsWithIds.put(R.id.share_other, 7);
        sViewsWithIds.put(R.id.share_title_text, 8);
        sViewsWithIds.put(R.id.share_twitter, 9);
        sViewsWithIds.put(R.id.share_wechat, 10);
        sViewsWithIds.put(R.id.share_weibo, 11);
    }
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Every bit is set until invalidateAll narrows the flags to 0x1; hasPendingBindings reports
     * true while any bit remains.
     */
    private long mDirtyFlags = -1L;

    public DialogPushShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DialogPushShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the number of observed local fields, which agrees with
        // onFieldChange returning false. Slots 1 to 11 are passed in the same order that
        // sViewsWithIds assigns them.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag, so the binding becomes the tag that
        // DataBindingUtil reads from the root.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags to 0 is what makes hasPendingBindings return false after a
            // rebind.
            mDirtyFlags = 0;
        }
        // No variables, so nothing to evaluate.
    }
}
