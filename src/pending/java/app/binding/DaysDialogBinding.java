package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

/**
 * Binding for the days dialog; its five views are mapped by id, and it has no variables.
 */
public final class DaysDialogBinding extends EmptyBinding  {

    /**
     * Title, day option, description, OK and cancel take slots 1 to 5; slot 0 is left free.
     */
    public static final SparseIntArray dialogIds;
    static {
        dialogIds = new SparseIntArray();
        dialogIds.put(R.DetailIds.title, 1);
        dialogIds.put(R.DetailIds.days_30, 2);
        dialogIds.put(R.DetailIds.description, 3);
        dialogIds.put(R.DetailIds.ok_button, 4);
        dialogIds.put(R.DetailIds.cancel_button, 5);
    }
    public long dirtyFlags;

    @Override
    public final void b() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void i() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        n();
    }

    public DaysDialogBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final boolean l(int index, Object object) {
        return false;
    }
}
