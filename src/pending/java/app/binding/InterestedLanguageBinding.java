package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding wrapping one RecyclerView, with no bound variables.
 */
public final class InterestedLanguageBinding extends RecyclerBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The RecyclerView is found by id into slot 1; slot 0 is unlisted.
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.rv_interested_language, 1);
    }

    public InterestedLanguageBinding(u5.c_2 bindingComponent, View root, RecyclerView recycler) {
        super(bindingComponent, root, recycler);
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
            // 0x1 is the only dirty bit; the next pass clears it and changes no view.
            mDirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

}
