package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding holding a single recycler view.
 */
public abstract class RecyclerListBinding extends u5.i_2 {
    /**
     * Zero equals View.VISIBLE; nothing in this class reads it.
     */
    public static final int visibleState = 0;
    public final RecyclerView recyclerView;

    public RecyclerListBinding(u5.c_2 _bindingComponent, View _root, RecyclerView recyclerView) {
        super(0, _root, _bindingComponent);
        this.recyclerView = recyclerView;
    }
}
