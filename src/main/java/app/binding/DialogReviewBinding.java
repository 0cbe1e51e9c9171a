/*
 * Binds a review dialog and passes its two image buttons up to the base class; its own logic only
 * records whether a rebind is pending. invalidateAll sets a dirty bit and asks for a rebind, and
 * executeBindings clears it without touching any view. The variable and field-change hooks refuse
 * every input by returning false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

public final class DialogReviewBinding extends ImageButtonsBindingBase {

    /**
     * Filled once at class load with five ids mapped to slots 1 to 5. No id maps to slot 0, so the
     * table never names the root position.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(com.bratetra.alrovio.R.id.dialog_header, 1);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.dialog_image, 2);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.dialog_title_review, 3);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.disagree_button, 4);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.like_button, 5);
    }

    public DialogReviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageButton leftButton, ImageButton rightButton) {
        super(bindingComponent, root, leftButton, rightButton);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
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
            // 0x1 is the only bit this class writes, so any rebind request is visible as a
            // non-zero flag until the next execute.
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
