/*
 * Maps the support mail link and its container into typed fields and passes both views to the
 * ViewFrameBinding superclass as well. Construction runs mapBindings over three slots, casts slot
 * 2 to a plain View and slot 1 to a FrameLayout, then tags the root and marks the binding dirty.
 * The dirty flag is the only state this class adds, and executeBindings clears it.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of layout_mail_to_support: the link that opens mail to support (inquiry) in its
 * container.
 */
public class LayoutMailToSupportBinding extends app.binding.ViewFrameBinding {
    /**
     * Container at slot 1, inquiry link at slot 2. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.support_container, 1);
        viewsWithIds.put(R.id.inquiry, 2);
    }

    @NonNull
    public final View inquiry;
    @NonNull
    public final FrameLayout supportContainer;

    /**
     * -1 keeps the binding pending until executeBindings sets it to 0. In this class it is only
     * touched under the binding's lock.
     */
    public long dirtyFlags = -1L;

    public LayoutMailToSupportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots. A view missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private LayoutMailToSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go inquiry first, from slot 2, then the container, from slot 1, to match
        // the field constructor.
        this(bindingComponent, root, (View) bindings[2], (FrameLayout) bindings[1]);
        // Clears the layout tag, then stores this binding on the root view.
        root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    public LayoutMailToSupportBinding(DataBindingComponent bindingComponent, View root, View inquiry, FrameLayout supportContainer) {
        // The e-mail sign-in form's binding (SignInBinding3) takes its include as a ViewFrameBinding.
        super(bindingComponent, root, inquiry, supportContainer);
        this.inquiry = inquiry;
        this.supportContainer = supportContainer;
    }

    @NonNull
    public static LayoutMailToSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding that DataBindingUtil has registered for layout_mail_to_support.
        return DataBindingUtil.inflate(inflater, R.layout.layout_mail_to_support, root, attachToRoot);
    }

    @NonNull
    public static LayoutMailToSupportBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default binding component.
        return new LayoutMailToSupportBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // There is nothing to bind, so clearing the flags is the whole rebind.
            dirtyFlags = 0;
        }
    }
}
