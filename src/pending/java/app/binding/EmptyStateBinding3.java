package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for an empty state view.
 */
public final class EmptyStateBinding3 extends RelativeContainerBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Four ids are mapped to slots 1 to 4, but only the root RelativeLayout reaches the
        // superclass.
        VIEW_IDS.put(R.DetailIds.content_root, 1);
        VIEW_IDS.put(R.DetailIds.emptyMonga, 2);
        VIEW_IDS.put(R.DetailIds.emptyTextMain, 3);
        VIEW_IDS.put(R.DetailIds.emptyTextSub, 4);
    }

    public long dirtyFlags;

    public EmptyStateBinding3(@NonNull c_2 bindingComponent,
                              @NonNull View root,
                              @NonNull RelativeLayout emptyView) {
        super(bindingComponent, root, emptyView);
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
