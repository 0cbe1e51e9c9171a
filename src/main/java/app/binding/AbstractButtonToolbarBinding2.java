/*
 * Abstract binding base holding a button and a toolbar, both supplied by a subclass once the
 * layout's views are known.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonToolbarBinding2 extends ViewDataBinding {
    public final Button button;
    public final Toolbar toolbar;

    public AbstractButtonToolbarBinding2(DataBindingComponent bindingComponent, View root, Button button, Toolbar toolbar) {
        // No observable local fields are registered, hence the zero.
        super(bindingComponent, root, 0);
        this.button = button;
        this.toolbar = toolbar;
    }
}
