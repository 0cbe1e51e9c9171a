package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.bratetra.alrovio.R;

import databinding.BindingComponent;

/**
 * Question edit layout holding one edit text and no bound variables.
 */
public final class QuestionEditBinding extends EditTextBinding2 {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        QuestionEditBinding.sViewsWithIds.put(R.DetailIds.questionEditText, 1);
    }

    public QuestionEditBinding(BindingComponent bindingComponent, View view, EditText editText) {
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
    public final boolean onFieldChange(int localFieldId, Object object) {
        return false;
    }
}
