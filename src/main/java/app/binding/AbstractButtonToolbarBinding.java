/*
 * Exposes the button and toolbar of a layout as final fields, each set once in the constructor.
 * The data-binding base observes no local fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

public abstract class AbstractButtonToolbarBinding extends androidx.databinding.ViewDataBinding {
    public final Button button;
    public final Toolbar toolbar;

    public AbstractButtonToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Button button, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.toolbar = toolbar;
    }
}
