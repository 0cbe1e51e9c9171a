/*
 * Binds an answer-edit screen's toolbar and post button through ToolbarButtonBinding. It records
 * in one flag whether a rebind is pending and writes no view during a rebind. invalidateAll raises
 * the flag and schedules the rebind, and executeBindings lowers it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class AnswerEditBinding extends ToolbarButtonBinding {

    /**
     * Maps view ids to slot indexes: four ids fill slots 1 to 4, and the fragment container id is
     * one of them.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar_answer_edit, 1);
        VIEW_IDS.put(R.id.postBtn, 2);
        VIEW_IDS.put(R.id.title, 3);
        VIEW_IDS.put(R.id.answerEditFragment, 4);
    }

    public long dirtyFlags;

    public AnswerEditBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root,
                             @NonNull Button postBtn,
                             @NonNull Toolbar toolbar) {
        super(bindingComponent, root, postBtn, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
        // This runs after the synchronized block ends, so the lock is not held while
        // ViewDataBinding schedules the rebind.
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
