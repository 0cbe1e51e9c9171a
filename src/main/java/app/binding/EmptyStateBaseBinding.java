/*
 * Abstract binding holder that keeps a single relative layout reference, emptyLayout, and tracks
 * no observable fields because it passes 0 to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {
    public final RelativeLayout emptyLayout;

    public EmptyStateBaseBinding(final DataBindingComponent bindingComponent, final View root, final RelativeLayout emptyLayout) {
        super(bindingComponent, root, 0);
        this.emptyLayout = emptyLayout;
    }
}
