package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;
import u5.c_2;

/**
 * Binding with no variables; the ten dialog views are mapped to slots 1 through 10.
 */
public final class DialogExtensionBinding extends DualButtonBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.DetailIds.header, 1);
        idIndexes.put(R.DetailIds.title, 2);
        idIndexes.put(R.DetailIds.title2, 3);
        idIndexes.put(R.DetailIds.until_container, 4);
        idIndexes.put(R.DetailIds.extension, 5);
        idIndexes.put(R.DetailIds.until, 6);
        idIndexes.put(R.DetailIds.buttons, 7);
        idIndexes.put(R.DetailIds.description, 8);
        idIndexes.put(R.DetailIds.ok_button, 9);
        idIndexes.put(R.DetailIds.cancel_button, 10);
    }

    public DialogExtensionBinding(View root, TextView title2, TextView title, AppCompatButton okButton, AppCompatButton cancelButton, c_2 bindingComponent) {
        super(root, title2, title, okButton, cancelButton, bindingComponent);
    }

    @Override
    public final void b() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Flag 1 marks a pending bind; b() clears it without touching any views.
     */
    @Override
    public final void i() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public final boolean l(int fieldId, Object value) {
        return false;
    }
}
