package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for the remaining time text; it has one dirty bit and no bound variables.
 */
public final class RemainingTimeBinding extends TitleTextBindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    public RemainingTimeBinding(c_2 bindingComponent, View root, TextView base) {
        super(bindingComponent, root, base);

    }

    static {
        // Slot 1 is the only slot besides the root.
        viewIdToIndex.put(R.DetailIds.remaining_date_time_text, 1);
    }

    /**
     * Marks this binding dirty and requests a rebind.
     */
    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        n();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    /**
     * No expressions are bound, so this only clears the flags.
     */
    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean l(int fieldId, Object object) {
        return false;
    }

}
