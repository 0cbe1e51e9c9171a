/*
 * Maps the support block into its inquiry row and its unread badge text.
 * FragmentEmailSignInBinding builds one of these on the root of its included block. Construction
 * runs mapBindings over three slots, stores slots 1 and 2, tags the block's root and marks the
 * binding dirty. With no variables, a rebind only clears the dirty flag.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of layout_sign_in_support: the support inquiry link of the e-mail sign-in screen and
 * the badge with the count of unread support messages.
 */
public class LayoutSignInSupportBinding extends ViewDataBinding {
    /**
     * Inquiry row at slot 1, badge text at slot 2. Slot 0 is the block's root.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.inquiry, 1);
        viewsWithIds.put(R.id.badgeNumber, 2);
    }

    @NonNull
    public final LinearLayout inquiry;
    @NonNull
    public final TextView badgeNumber;

    /**
     * -1 keeps the binding pending until executeBindings sets it to 0. In this class it is only
     * touched under the binding's lock.
     */
    public long dirtyFlags = -1L;

    public LayoutSignInSupportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots. A view missing from the block leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private LayoutSignInSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed.
        super(bindingComponent, root, 0);
        this.inquiry = (LinearLayout) bindings[1];
        this.badgeNumber = (TextView) bindings[2];
        // Clears the layout tag, then stores this binding on the block's root, separate from the
        // binding of the screen that contains it.
        root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @NonNull
    public static LayoutSignInSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding that DataBindingUtil has registered for layout_sign_in_support.
        return DataBindingUtil.inflate(inflater, R.layout.layout_sign_in_support, root, attachToRoot);
    }

    @NonNull
    public static LayoutSignInSupportBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default binding component.
        return new LayoutSignInSupportBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The badge and the row take no bound values, so clearing the flags completes the
            // rebind.
            dirtyFlags = 0;
        }
    }
}
