/*
 * Binds a load-previous row made of a left border, a container holding a progress bar, and a right
 * border, and hands four of these views to ProgressRowBinding. A dirty flag is its only state:
 * invalidateAll sets it to 1 and asks for a rebind, and executeBindings sets it back to 0 without
 * touching the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class PrevLoadBinding extends ProgressRowBinding {

    /**
     * Maps five ids to slots 1 to 5. The button at slot 3 is not a constructor argument.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.left_border, 1);
        VIEW_IDS.put(R.id.prev_load_button_container, 2);
        VIEW_IDS.put(R.id.prev_load_button, 3);
        VIEW_IDS.put(R.id.progress_bar, 4);
        VIEW_IDS.put(R.id.right_border, 5);
    }

    public long dirtyFlags;

    public PrevLoadBinding(@NonNull DataBindingComponent bindingComponent,
                           @NonNull View root,
                           @NonNull View leftBorder,
                           @NonNull LinearLayout progressRow,
                           @NonNull ProgressBar progressBar,
                           @NonNull View rightBorder) {
        super(bindingComponent, root, leftBorder, progressRow, progressBar, rightBorder);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero value counts as pending, though this class writes only 0 and 1.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
