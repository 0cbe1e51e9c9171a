package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import u5.c_2;

/**
 * Binding with no variables; the seven label views are mapped to slots 1 through 7, in layout
 * order.
 */
public final class PremiumInformationBinding extends ThreeTextRowBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        idIndexes.put(R.DetailIds.premium_information_label_title, 1);
        idIndexes.put(R.DetailIds.premium_information_label_start_date, 2);
        idIndexes.put(R.DetailIds.premium_information_label_start_detail, 3);
        idIndexes.put(R.DetailIds.premium_information_label_update_date, 4);
        idIndexes.put(R.DetailIds.premium_information_label_update_detail, 5);
        idIndexes.put(R.DetailIds.premium_information_label_cancel_date, 6);
        idIndexes.put(R.DetailIds.premium_information_label_cancel_detail, 7);
    }

    public PremiumInformationBinding(c_2 bindingComponent, View root, LinearLayout container, TextView titleText, TextView label, TextView item) {
        super(bindingComponent, root, container, titleText, label, item);
    }

    /**
     * There are no variables, so a bind only clears the pending flag.
     */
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
     * Sets flag 1 and asks for a rebind; g() then reports pending until b() runs.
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
