/*
 * Binding around a single edit text, with no bound variables. Its dirty flag starts at zero, is
 * set to 1 by invalidateAll along with a rebind request, and is cleared by executeBindings without
 * touching the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.bratetra.alrovio.R;

public final class QuestionEditTextBinding extends EditTextBinding {

    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
        // Maps the edit text's id to slot 1.
        sViewIdMap.put(R.id.questionEditText, 1);
    }

    public long mDirtyFlags;

    public QuestionEditTextBinding(androidx.databinding.DataBindingComponent component, View view, EditText editText) {
        super(component, view, editText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
