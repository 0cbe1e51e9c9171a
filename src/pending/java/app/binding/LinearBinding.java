package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import databinding.BindingComponent;
import databinding.ViewDataBinding;

/**
 * Wraps one linear layout container; observes no fields.
 */
public abstract class LinearBinding extends ViewDataBinding {

    public final LinearLayout container;

    public LinearBinding(BindingComponent bindingComponent, View view, LinearLayout container) {
        super(0, view, bindingComponent);
        this.container = container;
    }
}
