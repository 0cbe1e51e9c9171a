package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Dialog binding with no bound variables, built from an explicit id and binding component.
 */
public final class ExtensionDialogBinding extends HeaderBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Ten mapped ids fill slots 1 to 10; slot 0 is unlisted.
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.header, 1);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.title, 2);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.days_30, 3);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.buttons, 4);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.description, 5);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.ok_button, 6);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.cancel_button, 7);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.until_container, 8);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.extension, 9);
        VIEW_IDS.put(com.bratetra.alrovio.R.DetailIds.until, 10);
    }

    /**
     * id is passed straight to HeaderBinding unchanged.
     */
    public ExtensionDialogBinding(int id, View root, Object BindingComponent) {
        super(id, root, BindingComponent);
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
            // Full-rebind bit, the only one used; clearing it on the next pass applies nothing.
            mDirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }

}
