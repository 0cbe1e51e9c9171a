package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Base for a layout holding only a toolbar, with no observed fields.
 */
public abstract class ToolbarBinding5 extends u5.i_2 
{    
    public final Toolbar toolbar;

    public ToolbarBinding5(u5.c_2 bindingComponent, View root, Toolbar toolbar) {
        super(0, root, bindingComponent);
        this.toolbar = toolbar;
    }
}
