/*
 * Holds a toolbar and one action button as final fields, each set once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarButtonBinding extends ViewDataBinding  {

    // views
    public final Button actionButton;

    public final Toolbar toolbar;


    public ToolbarButtonBinding(final DataBindingComponent bindingComponent, final View root, final Button actionButton, final Toolbar toolbar) {
        // The 0 means no observable fields are tracked by this binding.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }
}
