package app.binding;

import android.view.View;

/**
 * Holds a nested toolbar binding in place of a plain view.
 */
public abstract class AbstractSearchBarBinding extends u5.i_2 {

    public final ToolbarActivityBinding searchBar;

    public AbstractSearchBarBinding(u5.c_2 component, View root, ToolbarActivityBinding searchBar) {
        // Passes 1 here, unlike the 0 used by the other holders.
        super(1, root, component);
        this.searchBar = searchBar;
    }
}
