/*
 * Binds a header row with a divider, header text and a help icon, and carries no data. The id
 * table maps the three views. A lone dirty bit, guarded by the instance lock, tracks whether a
 * rebind is pending, and executeBindings only resets that bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

public final class HeaderHelpBinding extends ViewImageTextBinding  {

    /**
     * divider is slot 1, header_text_view slot 2 and header_help_icon slot 3.
     */
    public static final SparseIntArray headerIds;
    static {
        headerIds = new SparseIntArray();
        headerIds.put(R.id.divider, 1);
        headerIds.put(R.id.header_text_view, 2);
        headerIds.put(R.id.header_help_icon, 3);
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

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Passes divider, helpIcon, header and component to the base in that order, which differs from
     * the slot order in headerIds.
     */
    public HeaderHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View divider, AppCompatImageView helpIcon, AppCompatTextView header, ConstraintLayout component) {
        super(bindingComponent, root, divider, helpIcon, header, component);
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables are declared, so every setVariable call returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
