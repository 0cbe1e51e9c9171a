package app.binding;

import android.view.View;

/**
 * Base for layouts exposing one nested binding; the super call passes 1, one observable field
 * slot.
 */
public abstract class AbstractViewModelBinding extends u5.i_2 {
    public final TwoTextBinding3 viewModel;

    public AbstractViewModelBinding(u5.c_2 bindingComponent, View root, TwoTextBinding3 viewModel) {
        super(1, root, bindingComponent);
        this.viewModel = viewModel;
    }
}
