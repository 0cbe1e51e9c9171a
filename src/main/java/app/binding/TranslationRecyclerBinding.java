/*
 * Concrete binding for a layout with a translation text view and a RecyclerView inside a
 * ConstraintLayout. It forwards those three views to its superclass and binds no variables. Its
 * only state is one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

public final class TranslationRecyclerBinding extends ConstraintRecyclerTextBinding {

    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        // Registers translation_or_transliteration at slot 1 and recycler at slot 2.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.translation_or_transliteration, 1);
        sViewIds.put(R.id.recycler, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    public TranslationRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(bindingComponent, root, constraintLayout, recyclerView, appCompatTextView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
