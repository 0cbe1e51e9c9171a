package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for a title with a divider. It has no bindable variables.
 */
public final class DividerTitleBinding extends SingleViewBinding2 {

    /**
     * Slot 1 is the title text view and slot 2 is the divider. Only the divider is passed to the
     * superclass.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.DetailIds.title_text_view, 1);
        VIEW_IDS.put(R.DetailIds.divider, 2);
    }

    public long dirtyFlags;

    public DividerTitleBinding(@NonNull c_2 bindingComponent,
                               @NonNull View root,
                               @NonNull View divider
    ) {
        super(bindingComponent, root, divider);
    }

    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

}
