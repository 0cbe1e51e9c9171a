/*
 * Binds a trial page made of a logo, a title, three description texts, a trial button and a skip
 * text; only the button and the skip text are handed to the base. With no variables, invalidateAll
 * marks the flag and schedules a rebind, and executeBindings clears it. hasPendingBindings reports
 * whether that clear is still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class TrialPageBinding extends AbstractButtonBinding {
    /**
     * Pairs seven view ids with slots 1 to 7, in the order logo, title, three descriptions,
     * button, skip text.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.logo, 1);
        viewIds.put(R.id.title_text, 2);
        viewIds.put(R.id.description_text_1, 3);
        viewIds.put(R.id.description_text_2, 4);
        viewIds.put(R.id.description_text_3, 5);
        viewIds.put(R.id.trial_button, 6);
        viewIds.put(R.id.skip_trial_text, 7);
    }

    public TrialPageBinding(DataBindingComponent bindingComponent, View view, TextView skipTrialText, Button trialButton) {
        super(bindingComponent, view, skipTrialText, trialButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending until the next bind.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No fields are observed, so binding only resets the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Returns false, so field changes never mark the page dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
