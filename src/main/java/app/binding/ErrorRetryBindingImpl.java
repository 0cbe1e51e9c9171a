/*
 * Binds the error-and-retry layout: four ids map to slots 1 to 4, and the content root and retry
 * button are passed to ButtonFrameBaseBinding. A single dirty bit is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings without touching the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class ErrorRetryBindingImpl extends ButtonFrameBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_root                         , 1);
        sViewsWithIds.put(R.id.icon                                 , 2);
        sViewsWithIds.put(R.id.error_message                        , 3);
        sViewsWithIds.put(R.id.retry_button                         , 4);
    }

    public ErrorRetryBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout contentRoot, Button retryButton) {
        super(bindingComponent, root, contentRoot, retryButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is the only bit used here; any nonzero value counts as pending.
                dirtyFlags = 0x1L;
        }
        // Asks for executeBindings to run on a later pass rather than immediately.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change can mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here.
        return false;
    }
}
