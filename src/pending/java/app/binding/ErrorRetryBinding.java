package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for the error and retry layout; it has one dirty bit and no variables.
 */
public final class ErrorRetryBinding extends ErrorRetryBaseBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    public ErrorRetryBinding(c_2 bindingComponent, View root, RelativeLayout errorLayout, ProgressBar progress, Button button) {
        super(bindingComponent, root, errorLayout, progress, button);
    }

    static {
        // Slots 1 to 4 follow the root; the error text has a slot but no field.
        viewIdToIndex.put(R.DetailIds.progress_bar, 1);
        viewIdToIndex.put(R.DetailIds.error_layout, 2);
        viewIdToIndex.put(R.DetailIds.error_text, 3);
        viewIdToIndex.put(R.DetailIds.retry_button, 4);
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
     * Binding only clears the flags.
     */
    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * No observed fields, so this always returns false.
     */
    @Override
    public final boolean l(int fieldId, Object object) {
        return false;
    }

}
