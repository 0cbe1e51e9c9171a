/*
 * Base binding that stores one child view and registers zero local observable fields with
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding4 extends ViewDataBinding {
    public final View root;

    public SingleViewBinding4(DataBindingComponent bindingComponent, View view, View view2) {
        super(bindingComponent, view, 0);
        // root holds the second view argument, not the binding's root view passed first.
        this.root = view2;
    }
}
