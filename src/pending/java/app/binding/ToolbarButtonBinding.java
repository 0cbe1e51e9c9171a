package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.binder.BindingComponent;
import app.binder.LayoutBinding;

/**
 * Holds a toolbar together with a single action button.
 */
public abstract class ToolbarButtonBinding extends LayoutBinding  {

    // views
    public final Button actionButton;

    public final Toolbar toolbar;


    public ToolbarButtonBinding(final BindingComponent bindingComponent, final View root, final Button actionButton, final Toolbar toolbar) {
        // Zero observable fields are passed, matching subclasses that never react to field
        // changes.
        super(0, root, bindingComponent);
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }
}
