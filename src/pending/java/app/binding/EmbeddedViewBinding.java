package app.binding;

import android.view.View;

import databinding.BindingComponent;
import databinding.ViewDataBinding;

/**
 * Holds one nested binding; the superclass is told of one local field.
 */
public abstract class EmbeddedViewBinding
        extends ViewDataBinding {
    public final TwoTextBinding3 embeddedView;

    public EmbeddedViewBinding(BindingComponent component, View root, TwoTextBinding3 embeddedView) {
        // One local field, matching the single embedded binding.
        super(1, root, component);
        this.embeddedView = embeddedView;
    }
}
