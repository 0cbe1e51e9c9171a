package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

/**
 * Binding for the gift and coin layout; the header, preview and premium views are passed on to the
 * superclass.
 */
public final class GiftCoinBinding extends TextImageLayoutBinding  {

    /**
     * Gift image, coin image and coin value take slots 1 to 3; slot 0 is left free.
     */
    public static final SparseIntArray giftIds;
    static {
        giftIds = new SparseIntArray();
        giftIds.put(R.DetailIds.gift_image, 1);
        giftIds.put(R.DetailIds.coin_image, 2);
        giftIds.put(R.DetailIds.coin_value, 3);
    }
    public long dirtyFlags;

    @Override
    public final void b() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void i() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        n();
    }

    public GiftCoinBinding(u5.c_2 bindingComponent, View root, TextView header, ImageView preview, ConstraintLayout premium) {
        super(bindingComponent, root, header, preview, premium);
    }

    @Override
    public final boolean l(int index, Object object) {
        return false;
    }
}
