package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

import u5.c_2;

/**
 * Binding for a confirm dialog with a title, a message and no/yes buttons. It holds no variables,
 * so its only state is the dirty flag.
 */
public final class DialogConfirmBinding extends ButtonPairBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean l(final int localFieldId, final Object object) {
        return false;
    }

    public DialogConfirmBinding(final View root, final TextView titleText, final TextView messageText, final AppCompatButton noButton, final AppCompatButton yesButton, final c_2 bindingComponent) {
        super(root, titleText, messageText, noButton, yesButton, bindingComponent);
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
        // Maps each view id to a fixed index from 1 to 4. Each id is put only once.
        viewIds = new SparseIntArray();
        viewIds.put(R.DetailIds.dialog_title, 1);
        viewIds.put(R.DetailIds.dialog_message, 2);
        viewIds.put(R.DetailIds.no_button, 3);
        viewIds.put(R.DetailIds.yes_button, 4);
    }

}
