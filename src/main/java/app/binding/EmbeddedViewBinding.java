/*
 * Abstract binding that wraps one nested TwoTextBinding3; unlike the view-only bindings beside it,
 * it passes 1 as the local field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EmbeddedViewBinding
        extends ViewDataBinding {
    public final TwoTextBinding3 embeddedView;

    public EmbeddedViewBinding(DataBindingComponent component, View root, TwoTextBinding3 embeddedView) {
        super(component, root, 1);
        this.embeddedView = embeddedView;
    }
}
