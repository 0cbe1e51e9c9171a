/*
 * Base binding whose only field is a nested TextItemBinding, and which registers one observed
 * local field with ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    public final TextItemBinding contentBinding;


    public ItemBinding(DataBindingComponent bindingComponent, View view, TextItemBinding textItemBinding) {
        super(bindingComponent, view, 1);
        this.contentBinding = textItemBinding;
    }
}
