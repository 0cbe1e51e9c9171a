/*
 * Binds a layout whose root is a relative layout and whose only identified child is
 * empty_main_desc in slot 1; no variables are bound, so executeBindings has no view work and only
 * clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class EmptyMainBinding extends RelativeSectionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        EmptyMainBinding.sViewsWithIds.put(R.id.empty_main_desc, 1);
    }

    public EmptyMainBinding(DataBindingComponent bindingComponent, View view, RelativeLayout relativeLayout) {
        super(bindingComponent, view, relativeLayout);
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
        // Returning false tells the framework that no observed field change needs a rebind, since
        // this binding observes no fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables: every id is rejected with false.
        return false;
    }
}
