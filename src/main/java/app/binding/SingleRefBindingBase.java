/*
 * Holds one nested TwoTextBinding3 for subclasses and passes 1 to ViewDataBinding, reserving one
 * observed local field slot.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleRefBindingBase extends ViewDataBinding {
    public final TwoTextBinding3 item;

    public SingleRefBindingBase(DataBindingComponent bindingComponent, View view, TwoTextBinding3 item) {
        super(bindingComponent, view, 1);
        this.item = item;
    }
}
