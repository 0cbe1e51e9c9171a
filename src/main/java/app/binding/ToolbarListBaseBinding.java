/*
 * Holds a Toolbar and a RecyclerView as final fields, with 0 local fields because nothing is
 * observed.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBaseBinding extends ViewDataBinding {
    public static final int defaultViewId = 0;

    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    /**
     * The DataBindingComponent comes last in this parameter list, yet it is still passed first to
     * the base constructor.
     */
    public ToolbarListBaseBinding(View root, Toolbar base, RecyclerView recyclerView, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);

        this.toolbar = base;
        this.recyclerView = recyclerView;
    }
}
