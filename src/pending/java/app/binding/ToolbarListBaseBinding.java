package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import u5.c_2;
import u5.i_2;

/**
 * Base binding holding a toolbar and a list; note that the component parameter comes last here.
 */
public abstract class ToolbarListBaseBinding extends i_2 {
    public static final int defaultViewId = 0;

    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public ToolbarListBaseBinding(View root, Toolbar base, RecyclerView recyclerView, c_2 bindingComponent) {
        // Zero observed fields are passed.
        super(0, root, bindingComponent);

        this.toolbar = base;
        this.recyclerView = recyclerView;
    }
}
