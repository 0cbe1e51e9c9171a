package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

/**
 * Binding holding one Button and no bound variables.
 */
public final class MongaBinding extends ButtonBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // The two mapped ids take slots 1 and 2; slot 0 is unlisted.
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.monga, 1);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.button_open_profile_edit, 2);
    }

    public MongaBinding(u5.c_2 bindingComponent, View root, Button button) {
        super(bindingComponent, root, button);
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
            // 0x1 is the only dirty bit; the pass it schedules clears it without updating views.
            mDirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

}
