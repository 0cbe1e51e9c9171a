package app.binding;

import android.view.View;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Base binding that wraps one nested two-text binding.
 */
public abstract class ItemContentBinding extends ViewDataBinding {

    public final TwoTextBinding3 contentBinding;


    public ItemContentBinding(DataBindingComponent bindingComponent, View view, TwoTextBinding3 twoTextBinding) {
        // One observed field: the nested binding.
        super(1, view, bindingComponent);
        this.contentBinding = twoTextBinding;
    }
}
