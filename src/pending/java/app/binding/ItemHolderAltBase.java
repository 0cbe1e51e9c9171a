package app.binding;

import android.view.View;

/**
 * Base wrapping one nested binding; it passes 1 as the first superclass argument.
 */
public abstract class ItemHolderAltBase extends u5.i_2 {
    public final TextItemBinding item;

    public ItemHolderAltBase(u5.c_2 dataBindingComponent, View view, TextItemBinding item) {
        super(1, view, dataBindingComponent);
        this.item = item;
    }
}
