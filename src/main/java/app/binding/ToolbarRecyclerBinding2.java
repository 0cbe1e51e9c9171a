/*
 * Abstract holder for a screen with a toolbar, a recycler list and a linear container.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding2 extends androidx.databinding.ViewDataBinding {


    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;
    


    public ToolbarRecyclerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, LinearLayout container, RecyclerView recyclerView, Toolbar toolbar) {
        // The 0 tells the base class that this layout observes no local fields.
        super(bindingComponent, root, 0);
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
