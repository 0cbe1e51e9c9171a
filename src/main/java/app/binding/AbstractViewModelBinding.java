/*
 * Wraps a TwoTextBinding3 as the final viewModel field and reserves one observed local field slot
 * in the data-binding base.
 */
package app.binding;

import android.view.View;

public abstract class AbstractViewModelBinding extends androidx.databinding.ViewDataBinding {
    public final TwoTextBinding3 viewModel;

    public AbstractViewModelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TwoTextBinding3 viewModel) {
        super(bindingComponent, root, 1);
        this.viewModel = viewModel;
    }
}
