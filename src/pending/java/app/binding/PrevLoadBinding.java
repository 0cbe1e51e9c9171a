package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for a row with a "load previous" control, a progress bar and two borders.
 */
public final class PrevLoadBinding extends ProgressRowBinding {

    /**
     * Maps five layout ids to slots 1 to 5. The button container and the button itself take
     * separate slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.DetailIds.left_border, 1);
        VIEW_IDS.put(R.DetailIds.prev_load_button_container, 2);
        VIEW_IDS.put(R.DetailIds.prev_load_button, 3);
        VIEW_IDS.put(R.DetailIds.progress_bar, 4);
        VIEW_IDS.put(R.DetailIds.right_border, 5);
    }

    public long dirtyFlags;

    /**
     * The parameter order (left border, row, progress bar, right border) must match the
     * ProgressRowBinding constructor.
     */
    public PrevLoadBinding(@NonNull c_2 bindingComponent,
                           @NonNull View root,
                           @NonNull View leftBorder,
                           @NonNull LinearLayout progressRow,
                           @NonNull ProgressBar progressBar,
                           @NonNull View rightBorder) {
        super(bindingComponent, root, leftBorder, progressRow, progressBar, rightBorder);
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
