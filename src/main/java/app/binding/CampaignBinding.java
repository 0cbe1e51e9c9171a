/*
 * Concrete binding over a linear layout and a text view that binds no data: it accepts no
 * variables, watches no fields, and a rebind only clears its dirty flag. invalidateAll sets the
 * flag and schedules a rebind, hasPendingBindings reports it, and executeBindings resets it, each
 * under the object's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class CampaignBinding extends LinearTextBinding {

    /**
     * Maps each view id in the layout to an index from 1 to 6, so the icon id maps to 6.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        // Returning false tells the framework that no watched field change needs a rebind.
        return false;
    }

    public CampaignBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout linearLayout, final TextView textView) {
        super(bindingComponent, root, linearLayout, textView);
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
        viewIds.put(R.id.campaign_title, 1);
        viewIds.put(R.id.campaign_description_text, 2);
        viewIds.put(R.id.campaign_extension, 3);
        viewIds.put(R.id.campaign_extension_text, 4);
        viewIds.put(R.id.campaign_extension_until, 5);
        viewIds.put(R.id.icon, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
