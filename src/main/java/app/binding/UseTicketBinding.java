/*
 * Binds a ticket option row with a check box, a title, a ticket count and an explanation text, and
 * has no data variables. The views pass straight to the base class. dirtyFlags goes to 1 on
 * invalidateAll and back to 0 on executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public final class UseTicketBinding extends CheckBoxRowBase
{    
    /**
     * Slots 1 to 4 follow the root's slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static 
    {
        viewIds.put(R.id.use_ticket_check_box, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.use_ticket_count, 3);
        viewIds.put(R.id.about_text, 4);
    }
    
    public UseTicketBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView aboutText, TextView title, CheckBox useTicketCheckBox, TextView useTicketCount) 
    {
        // This order differs from viewIds and follows the base constructor's parameters instead.
        super(bindingComponent, root, aboutText, title, useTicketCheckBox, useTicketCount);
    }
    
    /**
     * Always false: nothing is observed, so field changes never request a rebind.
     */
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
