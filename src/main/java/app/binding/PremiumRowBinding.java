/*
 * Binds a settings row made of two linear layouts, a premium row and a label, and holds no data
 * variables. Only dirtyFlags changes: it is 1 after invalidateAll and 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

public final class PremiumRowBinding extends DualLinearLayoutBase
{
    /**
     * Slots 1 and 2 go to the row and its label.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static 
    {
        viewIds.put(R.id.premium_row, 1);
        viewIds.put(R.id.settings_label_premium, 2);
    }
    
    
    /**
     * root2 is a separate argument from root and is forwarded to the base in that order.
     */
    public PremiumRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout premiumRow, LinearLayout root2) 
    {
        super(bindingComponent, root, premiumRow, root2);
    }
    
    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) 
    {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * There is nothing to copy into views, so executing only resets the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() 
    {
        synchronized (this) 
        {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
