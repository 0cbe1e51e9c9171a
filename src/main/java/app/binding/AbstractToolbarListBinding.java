/*
 * Abstract binding base pairing a toolbar with a RecyclerView; its constructor takes the root view
 * first and the binding component last, unlike the other bases here, and reorders them for
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractToolbarListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public AbstractToolbarListBinding(View root, Toolbar toolbar, RecyclerView recyclerView, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
