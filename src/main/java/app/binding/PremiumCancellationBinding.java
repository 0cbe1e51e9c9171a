/*
 * Binds a layout built around one FrameLayout, which is passed to the base class, and maps a
 * single label id to slot 1. It tracks only whether a rebind is pending: invalidateAll sets the
 * flag and requests a rebind, and executeBindings resets it. It observes no fields and takes no
 * variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public final class PremiumCancellationBinding extends FrameBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(com.bratetra.alrovio.R.id.premium_information_label_cancellation, 1);
    }

    public PremiumCancellationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frame) {
        super(bindingComponent, root, frame);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // The flag is read under the same lock that the writers take, so a rebind requested on
        // another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
