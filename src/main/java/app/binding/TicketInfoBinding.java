/*
 * Binds a ticket-info block, a text view plus a subscription plan view, and passes both to
 * SubsPlanItemBinding. Its only state is a dirty flag. invalidateAll raises the flag and requests
 * a rebind, hasPendingBindings reports it, and executeBindings clears it without setting any text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.billing.SubsPlanView;

import androidx.databinding.DataBindingComponent;

public final class TicketInfoBinding extends SubsPlanItemBinding {

    /**
     * Keyed by view id: the ticket text at slot 1 and the plan view at slot 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ticket_info_text_view, 1);
        VIEW_IDS.put(R.id.subs_plan_view, 2);
    }

    public long dirtyFlags;

    /**
     * Takes the plan view before the text view, the reverse of the slot order in VIEW_IDS.
     */
    public TicketInfoBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root,
                             @NonNull SubsPlanView subsPlanView,
                             @NonNull TextView planText) {
        super(bindingComponent, root, subsPlanView, planText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: no observed field can make this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
