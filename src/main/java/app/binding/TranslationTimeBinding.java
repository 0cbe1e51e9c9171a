/*
 * Provides a data binding for a settings row that has a title and a time text view, both listed in
 * the static id table. Only one TextView reaches TitleTextBinding through the constructor. No
 * variables or observed fields exist, so the class only tracks a dirty flag: invalidateAll() sets
 * it and requests a rebind, and executeBindings() clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class TranslationTimeBinding extends TitleTextBinding {
    // Maps view ids of the layout to their binding slots
    public static final SparseIntArray sViewsWithIds;
    /**
     * Shared by the methods below under this object's lock; nonzero means bindings are pending.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.settings_translation_time_title, 1);
        sViewsWithIds.put(R.id.translation_time, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The rebind does nothing besides clearing the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // Reports true only between invalidateAll() and the next executeBindings().
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock before the rebind is requested, so a concurrent
            // hasPendingBindings() sees it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        // Declines every field change.
        return false;
    }

    public TranslationTimeBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, textView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted.
        return false;
    }
}
