package app.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingComponent;
import databinding.ViewDataBinding;

/**
 * Single text view holder; observes no fields.
 */
public abstract class TextBinding extends ViewDataBinding {

    public final TextView label;

    public TextBinding(BindingComponent bindingComponent, View view, TextView label) {
        super(0, view, bindingComponent);
        this.label = label;
    }
}
