/*
 * Binds the self-introduction input layout, with common_self_introduction in slot 1 and
 * selfIntroductionEditText in slot 2. It passes the edit text to the parent and binds no
 * variables, so only the pending flag changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class SelfIntroductionBinding extends SearchInputBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means there is nothing to bind; invalidateAll puts 1 here.
     */
    public long mDirtyFlags;

    static {
        SelfIntroductionBinding.sViewsWithIds.put(R.id.common_self_introduction, 1);
        SelfIntroductionBinding.sViewsWithIds.put(R.id.selfIntroductionEditText, 2);
    }

    public SelfIntroductionBinding(DataBindingComponent bindingComponent, View view, EditText editText) {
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
        // Asks the framework for a rebind, which ends in executeBindings clearing the flag.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted.
        return false;
    }
}
