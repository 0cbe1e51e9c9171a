/*
 * Keeps a single nested ContentLayoutBinding as item and registers one local field with
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

public abstract class SingleChildBase extends androidx.databinding.ViewDataBinding {
    public final ContentLayoutBinding item;

    public SingleChildBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, ContentLayoutBinding item) {
        super(dataBindingComponent, view, 1);
        this.item = item;
    }
}
