package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Base binding that holds just one toolbar view.
 */
public abstract class AbstractToolbarBinding extends u5.i_2 {

    public final Toolbar toolbar;

    public AbstractToolbarBinding(u5.c_2 component, View root, Toolbar toolbar) {
        super(0, root, component);
        this.toolbar = toolbar;
    }
}
