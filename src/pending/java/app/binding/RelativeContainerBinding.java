package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import app.binder.BindingComponent;
import app.binder.LayoutBinding;

/**
 * Holds only a relative container under the root.
 */
public abstract class RelativeContainerBinding extends LayoutBinding  {

    // views
    public final RelativeLayout container;


    public RelativeContainerBinding(final BindingComponent bindingComponent, final View root, final RelativeLayout container) {
        // Passes zero observable fields to the base class.
        super(0, root, bindingComponent);
        this.container = container;
    }
}
