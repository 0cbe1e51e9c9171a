package app.binding;

import android.view.View;

/**
 * Base wrapping one nested binding; it passes 1 as the first superclass argument.
 */
public abstract class ItemHolderBase extends u5.i_2 {
    public final TwoTextBinding3 item;

    public ItemHolderBase(u5.c_2 dataBindingComponent, View view, TwoTextBinding3 item) {
        super(1, view, dataBindingComponent);
        this.item = item;
    }
}
