package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Base for a layout with one container view; the super call passes 0, no observable field slots.
 */
public abstract class AbstractContainerBinding extends u5.i_2 {
    public final LinearLayout container;

    public AbstractContainerBinding(u5.c_2 bindingComponent, View root, LinearLayout container) {
        super(0, root, bindingComponent);
        this.container = container;
    }
}
