/*
 * Binds a question edit row: two ids map to slots 1 and 2, and the linear layout, frame and
 * question EditText are passed to LinearEditBaseBinding. A single dirty bit is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings; no text or view
 * state is written by this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class QuestionEditBindingImpl extends LinearEditBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.questionEditText                     , 1);
        sViewsWithIds.put(R.id.deleteEditText                       , 2);
    }

    public QuestionEditBindingImpl(final DataBindingComponent bindingComponent, final View root, final LinearLayout linearLayout, final FrameLayout frameLayout, final EditText questionEditText) {
        super(bindingComponent, root, linearLayout, frameLayout, questionEditText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, and it replaces any earlier value.
                dirtyFlags = 0x1L;
        }
        // Defers the work to executeBindings on a later pass.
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
        // Edits in the EditText are not observed here, so this never reports a change.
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
        return false;
    }
}
