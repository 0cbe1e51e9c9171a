/*
 * Holds one view as its only field, set once in the constructor; the binding watches no observable
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding2 extends ViewDataBinding  {

    // views
    public final View rootView;


    public SingleViewBinding2(final DataBindingComponent bindingComponent, final View root, final View rootView) {
        super(bindingComponent, root, 0);
        this.rootView = rootView;
    }
}
