package app.binding;

import android.view.View;

/**
 * Base wrapping one nested binding; it passes 1 as the first superclass argument.
 */
public abstract class SingleChildBase extends u5.i_2 {
    public final ContentLayoutBinding item;

    public SingleChildBase(u5.c_2 dataBindingComponent, View view, ContentLayoutBinding item) {
        super(1, view, dataBindingComponent);
        this.item = item;
    }
}
