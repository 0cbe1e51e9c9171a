package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import u5.c_2;
import u5.i_2;

/**
 * Holds the single Toolbar of its layout, set once in the constructor.
 */
public abstract class ToolbarBinding7 extends i_2 {

    public final Toolbar toolbar;

    public ToolbarBinding7(c_2 bindingComponent, View view, Toolbar toolbar) {
        super(0, view, bindingComponent);
        this.toolbar = toolbar;
    }
}
