/*
 * Wraps one nested TextItemBinding as item and passes 1 as the local field count, where the bases
 * holding only views pass 0.
 */
package app.binding;

import android.view.View;

public abstract class ItemHolderAltBase extends androidx.databinding.ViewDataBinding {
    public final TextItemBinding item;

    public ItemHolderAltBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TextItemBinding item) {
        super(dataBindingComponent, view, 1);
        this.item = item;
    }
}
