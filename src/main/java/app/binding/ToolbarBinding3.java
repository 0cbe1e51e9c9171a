/*
 * Abstract binding that holds one Toolbar, with no observed-field slots, for a concrete subclass
 * to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding3
        extends ViewDataBinding
{
    public static final int sDefaultFlag = 0;
    public final Toolbar toolbar;

    public ToolbarBinding3(DataBindingComponent component, View root, Toolbar toolbar)
    {
        super(component, root, 0);
        this.toolbar = toolbar;
    }
}
