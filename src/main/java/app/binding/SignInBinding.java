/*
 * Binds the sign-in screen from its root view alone: mapBindings fills three slots using
 * sViewsWithIds, with the root layout at 0, the toolbar at 1 and the email sign-in frame at 2. The
 * private constructor gives the toolbar to the parent, clears the root tag, ties the binding to
 * the view and invalidates, so the first pass is scheduled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SignInBinding extends ToolbarBinding3 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts nonzero, so the binding counts as pending from construction until executeBindings;
     * invalidateAll then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        SignInBinding.sViewsWithIds.put(R.id.sign_in_toolbar, 1);
        SignInBinding.sViewsWithIds.put(R.id.email_sign_in_fragment, 2);
    }

    public SignInBinding(View view) {
        // Three slots: slot 0 is the root, and slots 1 and 2 come from the id table.
        this(view, ViewDataBinding.mapBindings((DataBindingComponent) null, view, 3, null, SignInBinding.sViewsWithIds));
    }

    private SignInBinding(View view, Object[] bindings) {
        super(((DataBindingComponent) null), view, (Toolbar) bindings[1]);
        FrameLayout signInFragment = (FrameLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag must run before invalidateAll so the rebind targets the attached root.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
