/*
 * Binds the question edit layout around one edit text, questionEditText in slot 1, with no
 * variables or observable fields; its methods only track one pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class QuestionEditBinding extends EditTextBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        QuestionEditBinding.sViewsWithIds.put(R.id.questionEditText, 1);
    }

    /**
     * The edit text is passed straight to the parent constructor, and nothing else is stored here.
     */
    public QuestionEditBinding(DataBindingComponent bindingComponent, View view, EditText editText) {
        super(bindingComponent, view, editText);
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
            // Pending from invalidateAll until executeBindings zeroes the flag.
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the rebind after releasing the lock, and executeBindings will then clear the
        // flag.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }
}
