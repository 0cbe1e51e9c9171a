package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for a title and a time field, with no variables.
 */
public final class TranslationTimeBinding extends TitleTextBinding {
    // Maps view ids of the layout to their binding slots
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 and 2 must stay distinct, and each id appears only once.
        sparseIntArray.put(R.DetailIds.settings_translation_time_title, 1);
        sViewsWithIds.put(R.DetailIds.translation_time, 2);
    }

    @Override
    public final void b() {
        synchronized (this) {
            // Taken under the same monitor as g() and i(), so the three do not interleave.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            // Checks the whole word, so any set bit counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void i() {
        synchronized (this) {
            // Overwrites the word with 1 instead of adding a bit; n() is called only after the
            // lock is released.
            this.mDirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int i, Object obj) {
        // Always false: the id and the value are both ignored.
        return false;
    }

    public TranslationTimeBinding(c_2 bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, textView);
    }
}
