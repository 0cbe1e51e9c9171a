package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Base exposing one Toolbar; the super call passes 0, no observable field slots.
 */
public abstract class AbstractToolbarBinding2 extends u5.i_2 {
    public final Toolbar toolbar;

    public AbstractToolbarBinding2(u5.c_2 bindingComponent, View root, Toolbar toolbar) {
        super(0, root, bindingComponent);
        this.toolbar = toolbar;
    }
}
