/*
 * Keeps a RelativeLayout as the root field, separate from the plain View root. The plain root goes
 * to the data-binding base with no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class AbstractRootBinding extends androidx.databinding.ViewDataBinding {
    public final RelativeLayout root;

    public AbstractRootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, RelativeLayout root2) {
        super(bindingComponent, root, 0);
        this.root = root2;
    }
}
