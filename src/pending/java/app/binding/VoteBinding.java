package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding with no bound variables; VIEW_IDS only lets the layout's views be found by slot.
 */
public final class VoteBinding extends ThumbnailItemBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.header, 1);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.vote_count, 2);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.title, 3);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.vote, 4);
    }

    public VoteBinding(u5.c_2 bindingComponent, View root, FrameLayout icon, TextView title, ImageView thumbnail, TextView desc) {
        super(bindingComponent, root, icon, title, thumbnail, desc);
    }
    @Override
    public final void b() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean g() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void i() {
        synchronized (this) {
            // Full-rebind bit, the only dirty bit this class sets; the pass it schedules clears it
            // and changes no view.
            mDirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

}
