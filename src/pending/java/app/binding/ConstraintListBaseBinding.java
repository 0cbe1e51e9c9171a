package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import u5.c_2;
import u5.i_2;

/**
 * Base with a constraint layout, a RecyclerView and a toolbar. Passes 0 to super.
 */
public abstract class ConstraintListBaseBinding extends i_2 {
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ConstraintListBaseBinding(final c_2 bindingComponent, final View root, final ConstraintLayout constraintLayout, final RecyclerView recyclerView, final Toolbar toolbar) {
        super(0, root, bindingComponent);
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
