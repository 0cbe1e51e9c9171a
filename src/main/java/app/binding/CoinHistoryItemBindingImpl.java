/*
 * Concrete binding for a row of four text views (type, date, coin value, coin type) that binds no
 * variables, so executeBindings only resets the dirty flags. invalidateAll sets flag 1 and
 * requests a rebind, and hasPendingBindings stays true until that rebind clears the flags. Every
 * field change and variable is refused by returning false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class CoinHistoryItemBindingImpl extends FourTextBinding {

    /**
     * Assigns the four text view ids to indices 1 through 4 of the mapped views, in the same order
     * as the constructor's text view parameters.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_text, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.coin_value, 3);
        sViewsWithIds.put(R.id.coin_type, 4);
    }

    public long mDirtyFlags;

    public CoinHistoryItemBindingImpl(DataBindingComponent bindingComponent, View view, TextView typeText, TextView dateText, TextView coinValue, TextView coinType) {
        super(bindingComponent, view, typeText, dateText, coinValue, coinType);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
