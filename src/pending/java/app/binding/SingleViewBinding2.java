package app.binding;

import android.view.View;

import app.binder.BindingComponent;
import app.binder.LayoutBinding;

/**
 * Holds a single view besides the root.
 */
public abstract class SingleViewBinding2 extends LayoutBinding  {

    // views
    public final View rootView;


    public SingleViewBinding2(final BindingComponent bindingComponent, final View root, final View rootView) {
        // Zero observable fields are declared here.
        super(0, root, bindingComponent);
        this.rootView = rootView;
    }
}
