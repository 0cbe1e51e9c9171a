/*
 * Binding for a premium information panel with a container, a title and two text labels; it
 * declares no variables and binds nothing, so its work reduces to a dirty flag. invalidateAll
 * raises the flag under the object lock and schedules a rebind, and executeBindings lowers it
 * again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;
import androidx.databinding.DataBindingComponent;

public final class PremiumInformationBinding extends ThreeTextRowBindingBase {
    // Pending dirty flags; zero when no binding is pending.
    public long dirtyFlags;

    public static final SparseIntArray idIndexes = new SparseIntArray();

    static {
        // Seven label ids fill slots 1 to 7, pairing each date with its detail text for start,
        // update and cancel.
        idIndexes.put(R.id.premium_information_label_title, 1);
        idIndexes.put(R.id.premium_information_label_start_date, 2);
        idIndexes.put(R.id.premium_information_label_start_detail, 3);
        idIndexes.put(R.id.premium_information_label_update_date, 4);
        idIndexes.put(R.id.premium_information_label_update_detail, 5);
        idIndexes.put(R.id.premium_information_label_cancel_date, 6);
        idIndexes.put(R.id.premium_information_label_cancel_detail, 7);
    }

    public PremiumInformationBinding(DataBindingComponent bindingComponent, View root, LinearLayout container, TextView titleText, TextView label, TextView item) {
        super(bindingComponent, root, container, titleText, label, item);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock keeps this read from racing the writes in executeBindings and invalidateAll,
        // which take the same monitor.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
