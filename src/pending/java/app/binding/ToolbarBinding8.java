package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Binding for a bare toolbar layout with no observed fields.
 */
public abstract class ToolbarBinding8 extends u5.i_2 {

    public final Toolbar toolbar;

    public ToolbarBinding8(u5.c_2 bindingComponent, View view, Toolbar toolbar) {
        super(0, view, bindingComponent);
        this.toolbar = toolbar;
    }
}
