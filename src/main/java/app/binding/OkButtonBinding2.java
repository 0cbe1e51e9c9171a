/*
 * Binds a layout with a single OK button and no data variables. Its only state is dirtyFlags, set
 * by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

public final class OkButtonBinding2 extends ButtonBase
{
    /**
     * Single entry: the OK button takes slot 1.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    
    static 
    {
        viewIds.put(R.id.ok_button, 1);
    }
    
    public OkButtonBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatButton okButton) 
    {
        super(bindingComponent, root, okButton);
    }
    
    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) 
    {
        return false;
    }

    /**
     * True only while dirtyFlags is nonzero, which is after invalidateAll and before
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() 
    {
        synchronized (this) 
        {
            if (dirtyFlags == 0) 
            {
                return false;
            }
        }
        return true;
    }
    @Override
    public final void executeBindings() 
    {
        synchronized (this) 
        {
            dirtyFlags = 0;
        }
    }
    /**
     * Sets the flag before requestRebind, so the execute that follows finds work pending.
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
