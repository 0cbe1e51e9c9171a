package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import u5.c_2;
import u5.i_2;

/**
 * Base for a toolbar plus list layout; it tracks no observable fields, so 0 is passed.
 */
public abstract class AbstractToolbarListBinding extends i_2 {
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public AbstractToolbarListBinding(View root, Toolbar toolbar, RecyclerView recyclerView, c_2 bindingComponent) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
