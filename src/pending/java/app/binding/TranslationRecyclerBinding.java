package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

/**
 * Binding with no variables for a translation label above a list.
 */
public final class TranslationRecyclerBinding extends ConstraintRecyclerTextBinding {

    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.translation_or_transliteration, 1);
        // Slot numbers must stay unique and distinct from 0, the root slot.
        sViewIds.put(R.id.recycler, 2);
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Marking the binding dirty and then requesting a pass means hasPendingBindings reports
        // true until b runs.
        n();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean l(int variableId, Object variable) {
        // Every variable id is rejected here.
        return false;
    }

    public TranslationRecyclerBinding(u5.c_2 bindingComponent, View root,
        ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        super(bindingComponent, root, constraintLayout, recyclerView, appCompatTextView);
    }

    @Override
    public final void b() {
        // This only clears the flag; the list and label are filled by outside code.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
