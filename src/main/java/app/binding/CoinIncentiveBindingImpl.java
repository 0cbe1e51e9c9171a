/*
 * Binds the coin incentive screen's views but binds no data to them. The static table ties five
 * view ids to slots 1 through 5, and the constructor hands the found views to GroupBaseBinding
 * unchanged. The lifecycle overrides keep a single dirty bit: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without updating any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class CoinIncentiveBindingImpl extends GroupBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Each entry maps a resource id to its slot index; slot 0 has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.total_coin_value                     , 1);
        sViewsWithIds.put(R.id.incentive_coin_value                 , 2);
        sViewsWithIds.put(R.id.incentive_message                    , 3);
        sViewsWithIds.put(R.id.incentive_group                      , 4);
        sViewsWithIds.put(R.id.purchase_coin_button                 , 5);
    }

    public CoinIncentiveBindingImpl(final DataBindingComponent bindingComponent, final View root, final TextView valueText, final Group incentiveGroup, final Button purchaseButton, final TextView incentiveText) {
        super(bindingComponent, root, valueText, incentiveGroup, purchaseButton, incentiveText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so any earlier value is replaced
                // by the one bit this class uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change event never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, and false tells the caller that the id was not handled.
        return false;
    }
}
