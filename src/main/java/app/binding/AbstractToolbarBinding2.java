/*
 * Holds the toolbar of a layout as a final field. The data-binding base is set up with no observed
 * local fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public abstract class AbstractToolbarBinding2 extends androidx.databinding.ViewDataBinding {
    public final Toolbar toolbar;

    public AbstractToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
    }
}
