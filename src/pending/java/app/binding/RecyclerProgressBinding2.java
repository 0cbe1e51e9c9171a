package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;
import u5.c_2;

/**
 * Binding with no variables; the progress container, the bar and the list sit at slots 1 to 3.
 */
public final class RecyclerProgressBinding2 extends RecyclerFrameBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.DetailIds.progress_container, 1);
        idIndexes.put(R.DetailIds.progressBar, 2);
        idIndexes.put(R.DetailIds.recycler_view, 3);
    }

    public RecyclerProgressBinding2(View root, FrameLayout container, RecyclerView listView, c_2 bindingComponent) {
        super(root, container, listView, bindingComponent);
    }

    @Override
    public final void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the single flag and requests a rebind.
     */
    @Override
    public final void i() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int fieldId, Object value) {
        return false;
    }
}
