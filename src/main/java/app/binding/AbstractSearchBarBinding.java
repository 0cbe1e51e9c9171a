/*
 * Base binding that exposes an included search bar binding and reserves one observable-field slot
 * with the data binding base class.
 */
package app.binding;

import android.view.View;

public abstract class AbstractSearchBarBinding extends androidx.databinding.ViewDataBinding {

    public final ToolbarActivityBinding searchBar;

    public AbstractSearchBarBinding(androidx.databinding.DataBindingComponent component, View root, ToolbarActivityBinding searchBar) {
        super(component, root, 1);
        this.searchBar = searchBar;
    }
}
