/*
 * Abstract binding holder whose only field is the binding of an included child layout, and which
 * reserves one local field slot where most holders here reserve none.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IncludedBaseBinding extends ViewDataBinding {
    public final TextItemBinding includedLayout;

    public IncludedBaseBinding(final DataBindingComponent bindingComponent, final View root, final TextItemBinding includedLayout) {
        super(bindingComponent, root, 1);
        this.includedLayout = includedLayout;
    }
}
