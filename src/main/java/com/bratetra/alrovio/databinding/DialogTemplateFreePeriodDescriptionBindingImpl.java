/*
 * Builds the concrete binding for the template free-period description dialog. It maps the root
 * and two tagged views into a three-slot array and passes the button and title up to the abstract
 * base. The dirty flag is set by invalidateAll during construction and cleared in executeBindings.
 * With no layout variables or observed fields, that flag is the whole of its binding state.
 */
package com.bratetra.alrovio.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

/**
 * Concrete binding for the template free-period description dialog; it has no variables, so
 * binding only clears the dirty flag.
 */
public class DialogTemplateFreePeriodDescriptionBindingImpl extends DialogTemplateFreePeriodDescriptionBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title goes to slot 1 and the OK button to slot 2; slot 0 holds the root, which is
        // why the array has 3 slots.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.ok_button, 2);
    }

    public DialogTemplateFreePeriodDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogTemplateFreePeriodDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to the button and slot 1 to the title, matching the base constructor's
        // argument order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // With slot 0, the root, cleared of its mapping tag just above, setRootTag stores this
        // binding on root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This runs after mMirtyFlags' field initializer, because this constructor's super
                // call returns first, so the flag is 1 once construction ends.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, as the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
