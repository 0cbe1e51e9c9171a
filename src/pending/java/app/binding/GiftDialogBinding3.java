package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;

import u5.c_2;

/**
 * Binding for the gift dialog; it has one dirty bit and no bound variables.
 */
public final class GiftDialogBinding3 extends ButtonBindingBase2 {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    public GiftDialogBinding3(c_2 bindingComponent, View root, TextView base, Button tex, CircleImageView content) {
        super(bindingComponent, root, base, tex, content);

    }

    static {
        // Slots 1 to 5 follow the root in slot 0; the order must match the array that the base
        // class is built from.
        viewIdToIndex.put(R.DetailIds.gift_area, 1);
        viewIdToIndex.put(R.DetailIds.message, 2);
        viewIdToIndex.put(R.DetailIds.ok_button, 3);
        viewIdToIndex.put(R.DetailIds.img_gift, 4);
        viewIdToIndex.put(R.DetailIds.user_icon, 5);
    }

    /**
     * Marks this binding dirty and requests a rebind.
     */
    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        n();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    /**
     * Binding only clears the flags.
     */
    @Override
    public final void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * No observed fields, so this always returns false.
     */
    @Override
    public final boolean l(int fieldId, Object object) {
        return false;
    }

}
