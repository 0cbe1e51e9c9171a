/*
 * Binds a gift and coin layout without any data. It maps three view ids, keeps one dirty bit that
 * invalidateAll sets and executeBindings clears, and rejects every variable.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

public final class GiftCoinBinding extends TextImageLayoutBinding  {

    /**
     * gift_image, coin_image and coin_value take slots 1 to 3.
     */
    public static final SparseIntArray giftIds;
    static {
        giftIds = new SparseIntArray();
        giftIds.put(R.id.gift_image, 1);
        giftIds.put(R.id.coin_image, 2);
        giftIds.put(R.id.coin_value, 3);
    }
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    /**
     * The flag is set under the lock before scheduling, so hasPendingBindings already reports true
     * when requestRebind returns.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Passes header, preview and premium to the base unchanged and in this order.
     */
    public GiftCoinBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView header, ImageView preview, ConstraintLayout premium) {
        super(bindingComponent, root, header, preview, premium);
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
