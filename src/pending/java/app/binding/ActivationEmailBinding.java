package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import u5.i_2;

/**
 * Starts with all flags set (-1), so g() reports a pending bind before the first b().
 */
public final class ActivationEmailBinding extends TextLinearBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags = -1L;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.DetailIds.activation_email_guide_text, 1);
        idIndexes.put(R.DetailIds.confirmation_resend_button, 2);
        idIndexes.put(R.DetailIds.description_change_email_view, 3);
    }

    public ActivationEmailBinding(View root) {
        // Maps 4 views: the root at slot 0 plus the three ids in idIndexes at slots 1 to 3.
        this(root, i_2.k(root, 4, null, idIndexes));
    }

    // Receives the views mapped from the layout, indexed as in idIndexes.
    private ActivationEmailBinding(View root, Object[] mapped) {
        // The casts depend on the slot order in idIndexes; changing that order breaks this
        // constructor.
        super(root, (LinearLayout) mapped[3], (TextView) mapped[1], (TextView) mapped[2], null);

        ((LinearLayout) mapped[0]).setTag(null);
        q(root);

        // Must run after q(root), so the first rebind targets a fully attached binding.
        i();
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
