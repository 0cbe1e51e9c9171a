package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.binder.BindingComponent;
import app.binder.LayoutBinding;

/**
 * Holds only a linear container under the root.
 */
public abstract class LinearContainerBinding extends LayoutBinding  {

    // views
    public final LinearLayout container;


    public LinearContainerBinding(final BindingComponent bindingComponent, final View root, final LinearLayout container) {
        // Passes zero observable fields to the base class.
        super(0, root, bindingComponent);
        this.container = container;
    }
}
