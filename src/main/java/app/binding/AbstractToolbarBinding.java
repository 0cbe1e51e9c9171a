/*
 * Base binding that exposes one toolbar view for a layout that registers no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public abstract class AbstractToolbarBinding extends androidx.databinding.ViewDataBinding {

    public final Toolbar toolbar;

    public AbstractToolbarBinding(androidx.databinding.DataBindingComponent component, View root, Toolbar toolbar) {
        super(component, root, 0);
        this.toolbar = toolbar;
    }
}
