package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Has no bound variables, so binding only resets dirtyFlags.
 */
public final class OkCancelDialogBinding extends ButtonPairBinding2 {
    /**
     * Slots 1 to 5 map view ids; the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.header_image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.ok_button, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
    }

    public OkCancelDialogBinding(c_2 bindingComponent, View view, AppCompatButton cancelButton, AppCompatButton okButton) {
        super(bindingComponent, view, cancelButton, okButton);
    }

    @Override
    public final void b() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void i() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        n();
    }

    @Override
    public final boolean l(int localFieldId, Object object) {
        return false;
    }
}
