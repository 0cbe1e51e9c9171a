/*
 * Has the same shape as AbstractViewModelBinding: a final TwoTextBinding3 field, with the
 * data-binding base created with one observed local field slot.
 */
package app.binding;

import android.view.View;

public abstract class AbstractViewModelBinding2 extends androidx.databinding.ViewDataBinding {
    public final TwoTextBinding3 viewModel;

    public AbstractViewModelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, TwoTextBinding3 viewModel) {
        super(bindingComponent, root, 1);
        this.viewModel = viewModel;
    }
}
