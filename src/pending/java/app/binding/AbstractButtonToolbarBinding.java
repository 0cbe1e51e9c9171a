package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

/**
 * Base exposing a Button and a Toolbar; the super call passes 0, no observable field slots.
 */
public abstract class AbstractButtonToolbarBinding extends u5.i_2 {
    public final Button button;
    public final Toolbar toolbar;

    public AbstractButtonToolbarBinding(u5.c_2 bindingComponent, View root, Button button, Toolbar toolbar) {
        super(0, root, bindingComponent);
        this.button = button;
        this.toolbar = toolbar;
    }
}
