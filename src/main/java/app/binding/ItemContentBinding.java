/*
 * Base binding whose only field is a nested TwoTextBinding3, registering one observed local field
 * with ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemContentBinding extends ViewDataBinding {

    public final TwoTextBinding3 contentBinding;


    public ItemContentBinding(DataBindingComponent bindingComponent, View view, TwoTextBinding3 twoTextBinding) {
        super(bindingComponent, view, 1);
        this.contentBinding = twoTextBinding;
    }
}
