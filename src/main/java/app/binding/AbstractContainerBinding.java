/*
 * Stores the single LinearLayout container of a layout for subclasses. It passes zero observed
 * local fields to the data-binding base.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class AbstractContainerBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout container;

    public AbstractContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }
}
