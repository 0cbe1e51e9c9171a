package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import databinding.BindingComponent;
import databinding.ViewDataBinding;

/**
 * Container with a single label; zero observed fields.
 */
public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView label;

    public LinearTextBinding(BindingComponent bindingComponent, View view, LinearLayout container, TextView label) {
        super(0, view, bindingComponent);
        this.container = container;
        this.label = label;
    }
}
