/*
 * Abstract binding holder that exposes a constraint layout, a recycler view and a toolbar of one
 * screen as final fields, each set once by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintListBaseBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ConstraintListBaseBinding(final DataBindingComponent bindingComponent, final View root, final ConstraintLayout constraintLayout, final RecyclerView recyclerView, final Toolbar toolbar) {
        // Zero local fields: nothing observable is tracked, so subclasses only hold views.
        super(bindingComponent, root, 0);
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
