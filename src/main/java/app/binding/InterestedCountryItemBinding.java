/*
 * Row binding for a layout with two frame layouts, two images and a text view that binds no data.
 * Its dirty flag is set by invalidateAll, which then schedules a rebind, is reported by
 * hasPendingBindings and is cleared by executeBindings, each under the object's monitor;
 * setVariable and onFieldChange always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class InterestedCountryItemBinding extends UserItemBinding {

    /**
     * Maps ic_error, icon, interested_country and button_delete to 1 through 4, so button_delete
     * maps to 4.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        return false;
    }

    /**
     * Both image views share a type and so do both frame layouts, so their positions must match
     * the call site exactly.
     */
    public InterestedCountryItemBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout, final ImageView firstImage, final ImageView secondImage, final TextView textView, final FrameLayout secondFrameLayout) {
        super(bindingComponent, root, frameLayout, firstImage, secondImage, textView, secondFrameLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ic_error, 1);
        viewIds.put(R.id.icon, 2);
        viewIds.put(R.id.interested_country, 3);
        viewIds.put(R.id.button_delete, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
