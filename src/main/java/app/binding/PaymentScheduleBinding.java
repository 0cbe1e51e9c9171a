/*
 * Concrete binding for a layout with one payment-schedule text view that binds no variables. It
 * only cycles one dirty bit between invalidateAll, which sets it to 1 and requests a rebind, and
 * executeBindings, which clears it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public final class PaymentScheduleBinding extends LabelBinding {

    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        sViewIds = new SparseIntArray();
        // The single registered id, at slot 1.
        sViewIds.put(R.id.payment_schedule_text_view, 1);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    /**
     * The text view is forwarded to the superclass constructor; this class keeps no view fields of
     * its own.
     */
    public PaymentScheduleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
        TextView paymentScheduleTextView) {
        super(bindingComponent, root, paymentScheduleTextView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
