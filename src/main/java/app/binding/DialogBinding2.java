/*
 * Binding for a layout whose mapped ids are container, title, btn_positive and btn_negative; it
 * declares no variables. Its whole state is one dirty bit: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.bratetra.alrovio.R;

public final class DialogBinding2 extends AbstractTextButtonBinding {
    /**
     * Slot indices 1 to 4, assigned in the order of the put calls.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.container, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.btn_positive, 3);
        sparseIntArray.put(R.id.btn_negative, 4);
    }

    /**
     * Views are forwarded in the order received; button and btnPositive are both
     * AppCompatTextView, so swapping those two arguments would compile yet wire the wrong views.
     */
    public DialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatTextView button, AppCompatButton btnNegative, AppCompatTextView btnPositive) {
        super(bindingComponent, root, button, btnNegative, btnPositive);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // No observable fields are registered, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
