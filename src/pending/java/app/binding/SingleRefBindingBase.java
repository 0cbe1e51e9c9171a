package app.binding;

import android.view.View;

import runtime.BindingComponent;
import runtime.ViewDataBinding;

/**
 * Base wrapping one child binding as its only observable field.
 */
public abstract class SingleRefBindingBase extends ViewDataBinding {
    public final TwoTextBinding2 item;

    public SingleRefBindingBase(BindingComponent bindingComponent, View view, TwoTextBinding2 item) {
        // One observable field, for item.
        super(1, view, bindingComponent);
        this.item = item;
    }
}
