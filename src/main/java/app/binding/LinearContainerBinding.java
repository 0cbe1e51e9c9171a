/*
 * Holds a single LinearLayout container as its only view reference.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding  {

    // views
    public final LinearLayout container;


    public LinearContainerBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout container) {
        // The 0 means no observable fields are watched by this binding.
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
