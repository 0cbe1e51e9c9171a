/*
 * Abstract holder that exposes only a toolbar and registers no observed fields with the base
 * class.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBinding5 extends androidx.databinding.ViewDataBinding 
{    
    public final Toolbar toolbar;

    public ToolbarBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
    }
}
