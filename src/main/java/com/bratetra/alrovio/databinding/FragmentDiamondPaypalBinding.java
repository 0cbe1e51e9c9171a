/*
 * Maps the views of the PayPal account layout into typed fields and tracks whether a rebind is
 * pending. The public two-argument constructor runs mapBindings over the view tree, and the
 * private one casts the filled slots and hands them to the field constructor, which only stores
 * them. After that the root is tagged and the binding is marked dirty. The layout has no variables
 * or observed fields, so a rebind only clears the dirty flag.
 */
package com.bratetra.alrovio.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_diamond_paypal: the PayPal account screen: its title, the e-mail field and the progress overlay.
 */
public class FragmentDiamondPaypalBinding extends ViewDataBinding {
    /**
     * Gives the slot that mapBindings fills for each view id. Slot 0, the root, is not in this
     * map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.paypal_email, 2);
        sViewsWithIds.put(R.id.progress_container, 3);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText paypalEmail;
    @NonNull
    public final FrameLayout progressContainer;

    /**
     * Starts with every bit set, so the binding counts as pending before its first invalidateAll.
     * In this class it is read and written only inside synchronized blocks.
     */
    public long dirtyFlags = -1L;

    public FragmentDiamondPaypalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 4 slots, with each view whose id
        // is in sViewsWithIds at its mapped index. A view it does not find leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentDiamondPaypalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 2 the e-mail field and 3 the progress overlay. These casts must
        // agree with the indexes in sViewsWithIds, or construction throws ClassCastException.
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (EditText) bindings[2], (FrameLayout) bindings[3]);
        // Clears the layout tag that mapBindings read. setRootTag then stores this binding on the
        // root, so DataBindingUtil.getBinding can find it later.
        root.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    public FragmentDiamondPaypalBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, EditText paypalEmail, FrameLayout progressContainer) {
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.paypalEmail = paypalEmail;
        this.progressContainer = progressContainer;
    }

    @NonNull
    public static FragmentDiamondPaypalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and returns the binding registered for this layout
        // id. attachToRoot decides whether the new view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_diamond_paypal, root, attachToRoot);
    }

    @NonNull
    public static FragmentDiamondPaypalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not applied and the view is not
        // attached anywhere.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_diamond_paypal, null, false);
    }

    @NonNull
    public static FragmentDiamondPaypalBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default binding component.
        return new FragmentDiamondPaypalBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // Any non-zero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; after it, hasPendingBindings returns false.
            dirtyFlags = 0;
        }
    }
}
