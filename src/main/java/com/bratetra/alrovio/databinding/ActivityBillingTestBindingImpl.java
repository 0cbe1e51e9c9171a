/*
 * Concrete binding for the billing test layout: it finds its views once and has no variables or
 * expressions to evaluate. The public constructor maps the tree into a seven-slot array guided by
 * sViewsWithIds. The private constructor casts slots 1 to 6 into the parent's fields and keeps
 * slot 0 as the root. After construction, mDirtyFlags only switches between pending and clear:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public class ActivityBillingTestBindingImpl extends ActivityBillingTestBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a binding pass is pending: -1 at construction, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final NestedScrollView mboundView0;

    static {
        // Each id's slot number is the index the private constructor casts, e.g. spinner is put at
        // 1 and read back as bindings[1]; slot 0 stays for the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.purchase_button, 2);
        sViewsWithIds.put(R.id.content_text_view, 3);
        sViewsWithIds.put(R.id.error_text_view, 4);
        sViewsWithIds.put(R.id.get_purchase_history_button, 5);
        sViewsWithIds.put(R.id.get_purchases_button, 6);
    }

    public ActivityBillingTestBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the array size: one root plus the six views registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable as handled without storing it, since there is nothing here to bind
        // it to.
        return true;
    }

    private ActivityBillingTestBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from field order: contentTextView is bindings[3] and the spinner is
        // bindings[1].
        super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[4], (Button) bindings[5], (Button) bindings[6], (Button) bindings[2], (Spinner) bindings[1]);
        this.mDirtyFlags = -1;
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.mboundView0 = nestedScrollView;
        // Clears the root's plain tag; setRootTag then links this binding to the view.
        nestedScrollView.setTag((Object) null);
        setRootTag(view);
        // Marks the binding dirty and requests its first binding pass, which only resets the
        // flags.
        invalidateAll();
    }
}
