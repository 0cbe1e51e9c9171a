/*
 * Binds the gift list layout, a single recycler view held in gift_list at slot 1, with no data
 * variables. invalidateAll sets dirty bit 1 and asks for a rebind, and executeBindings consumes
 * that request by zeroing the flag, since no view needs updating.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class GiftListBinding extends RecyclerListBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        GiftListBinding.sViewsWithIds.put(R.id.gift_list, 1);
    }

    public GiftListBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidateAll until the next executeBindings resets the flag.
            return this.mDirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so a caller setting a variable gets false.
        return false;
    }
}
