package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.bratetra.alrovio.R;

/**
 * Binding for a single edit text; it has no variables.
 */
public final class QuestionEditTextBinding extends EditTextBinding {

    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
        // Maps the edit text id to slot 1, after the root at slot 0.
        sViewIdMap.put(R.id.questionEditText, 1);
    }

    public long mDirtyFlags;

    public QuestionEditTextBinding(u5.c_2 component, View view, EditText editText) {
        super(component, view, editText);
    }

    @Override
    public final void b() {
        // Nothing is bound, so executing only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void i() {
        synchronized (this) {
            // Marks a pending bind; n() then schedules the execution.
            mDirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int i, Object obj) {
        return false;
    }

}
