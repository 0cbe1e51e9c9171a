package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Empty-state binding. It holds no variables.
 */
public final class EmptyStateBinding2 extends EmptyStateBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean l(final int localFieldId, final Object object) {
        return false;
    }

    public EmptyStateBinding2(final c_2 bindingComponent, final View root, final RelativeLayout emptyLayout) {
        super(bindingComponent, root, emptyLayout);
    }

    @Override
    public void i() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        // Three ids are mapped to 1 to 3. None of them is the layout passed to the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.DetailIds.emptyMonga, 1);
        viewIds.put(R.DetailIds.emptyTextMain, 2);
        viewIds.put(R.DetailIds.emptyTextSub, 3);
    }

}
