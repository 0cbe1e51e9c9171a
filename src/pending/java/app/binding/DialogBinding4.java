package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog binding with no bound variables; VIEW_IDS only locates its views by slot.
 */
public final class DialogBinding4 extends ContainerBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Five mapped ids take slots 1 to 5, so slot 0 is unlisted.
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.imageView3, 1);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.title, 2);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.message, 3);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.dissmiss, 4);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.description, 5);
    }

    public DialogBinding4(u5.c_2 bindingComponent, View root, ViewGroup container) {
        super(bindingComponent, root, container);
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
            // 0x2 marks a full rebind; no other bit is ever set here.
            mDirtyFlags = 0x2L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

}
