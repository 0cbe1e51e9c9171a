/*
 * Binds a layout with one text view and no data variables, and extends the library base class
 * directly. Only dirtyFlags tracks whether a rebind is due.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public final class TextOnlyBinding extends androidx.databinding.ViewDataBinding 
{
    /**
     * 0 by default; invalidateAll sets it to 1 and executeBindings resets it.
     */
    public long dirtyFlags;


    public final TextView textView;


    public TextOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView) 
    {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
    
    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    /**
     * Reads under the lock that the writers also hold, so a flag written on another thread is
     * seen.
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
    @Override
    public final void invalidateAll() 
    {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts no variables, so any id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
