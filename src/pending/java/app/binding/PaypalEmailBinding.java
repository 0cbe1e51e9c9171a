package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;
import u5.c_2;

/**
 * Binding with no variables; the title, email field and progress container sit at slots 1 to 3.
 */
public final class PaypalEmailBinding extends EditTextFrameBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.DetailIds.title, 1);
        idIndexes.put(R.DetailIds.paypal_email_address, 2);
        idIndexes.put(R.DetailIds.progress_container, 3);
    }

    public PaypalEmailBinding(c_2 bindingComponent, View root, ConstraintLayout container, EditText value, FrameLayout errorFrame) {
        super(bindingComponent, root, container, value, errorFrame);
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
     * Flag 1 marks a pending bind, and n() schedules it.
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
