package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for a layout with a single text view and no bound variables; it only tracks whether a
 * rebind is pending.
 */
public final class TextOnlyBinding extends u5.i_2 
{
    public long dirtyFlags;


    public final TextView textView;


    public TextOnlyBinding(u5.c_2 bindingComponent, View root, TextView textView) 
    {
        super(0, root, bindingComponent);
        this.textView = textView;
    }
    
    @Override
    public final boolean l(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean g() 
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
    public final void b() 
    {
        synchronized (this) 
        {
            dirtyFlags = 0;
        }
    }
    @Override
    public final void i() 
    {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }

}
