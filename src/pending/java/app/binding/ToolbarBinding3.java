package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import databinding.BindingComponent;
import databinding.ViewDataBinding;

/**
 * Base binding holding one toolbar and no observable fields.
 */
public abstract class ToolbarBinding3
        extends ViewDataBinding
{
    public static final int sDefaultFlag = 0;
    public final Toolbar toolbar;

    public ToolbarBinding3(BindingComponent component, View root, Toolbar toolbar)
    {
        // Zero local fields, so field-change callbacks never fire.
        super(0, root, component);
        this.toolbar = toolbar;
    }
}
