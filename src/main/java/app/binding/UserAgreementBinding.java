/*
 * Binds a settings row for the user agreement, made of one linear layout and a tagged label, and
 * holds no data variables. Its only state is dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

public final class UserAgreementBinding extends LinearLayoutBase 
{
    /**
     * Only the label is tagged, in slot 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static 
    {
        viewIds.put(R.id.settings_label_user_agreement, 1);
    }
    
    /**
     * root2 is the row layout, passed to the base along with the root view.
     */
    public UserAgreementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout root2) 
    {
        super(bindingComponent, root, root2);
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

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Sets the flag first, so the rebind requested next finds pending work.
     */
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
