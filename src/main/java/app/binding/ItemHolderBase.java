/*
 * Holds one nested TwoTextBinding3 as item and gives ViewDataBinding a local field count of 1.
 */
package app.binding;

import android.view.View;

public abstract class ItemHolderBase extends androidx.databinding.ViewDataBinding {
    public final TwoTextBinding3 item;

    public ItemHolderBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, TwoTextBinding3 item) {
        super(dataBindingComponent, view, 1);
        this.item = item;
    }
}
