package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bratetra.alrovio.R;

/**
 * Binding for a message with an OK button; both views go to the superclass constructor.
 */
public final class MessageOkBinding extends TextButtonBinding  {

    /**
     * The message and OK button ids take slots 1 and 2; slot 0 is left free.
     */
    public static final SparseIntArray messageIds;
    static {
        messageIds = new SparseIntArray();
        messageIds.put(R.DetailIds.message, 1);
        messageIds.put(R.DetailIds.ok_button, 2);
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

    public MessageOkBinding(u5.c_2 bindingComponent, View root, TextView message, Button okButton) {
        super(bindingComponent, root, message, okButton);
    }

    @Override
    public final boolean l(int index, Object object) {
        return false;
    }
}
