/*
 * Holds a single RelativeLayout container, set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeContainerBinding extends ViewDataBinding  {

    // views
    public final RelativeLayout container;


    public RelativeContainerBinding(final DataBindingComponent bindingComponent, final View root, final RelativeLayout container) {
        // The 0 means this binding observes no fields of its own.
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
