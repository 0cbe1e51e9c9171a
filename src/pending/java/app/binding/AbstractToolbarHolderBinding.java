package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Base binding that holds just a toolbar, in the same form as AbstractToolbarBinding.
 */
public abstract class AbstractToolbarHolderBinding extends u5.i_2 {

    public final Toolbar toolbar;

    public AbstractToolbarHolderBinding(u5.c_2 component, View root, Toolbar toolbar) {
        super(0, root, component);
        this.toolbar = toolbar;
    }
}
