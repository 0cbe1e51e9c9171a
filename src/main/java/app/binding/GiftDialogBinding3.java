/*
 * Binding over ButtonBindingBase2 for a gift dialog layout. Five view ids map to slots 1 to 5, no
 * variable is accepted and no field is observed, so its only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;

public final class GiftDialogBinding3 extends ButtonBindingBase2 {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    /**
     * Hands the TextView, Button and CircleImageView straight to the parent constructor in that
     * order, with no further setup.
     */
    public GiftDialogBinding3(DataBindingComponent bindingComponent, View root, TextView base, Button tex, CircleImageView content) {
        super(bindingComponent, root, base, tex, content);

    }

    static {
        viewIdToIndex.put(R.id.gift_area, 1);
        viewIdToIndex.put(R.id.message, 2);
        viewIdToIndex.put(R.id.ok_button, 3);
        viewIdToIndex.put(R.id.img_gift, 4);
        viewIdToIndex.put(R.id.user_icon, 5);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending; after executeBindings the flag reads 0, and this
            // method returns false.
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
