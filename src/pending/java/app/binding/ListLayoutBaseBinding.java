package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import u5.c_2;
import u5.i_2;

/**
 * Base for a list layout: a frame, a RecyclerView and a footer row.
 */
public abstract class ListLayoutBaseBinding extends i_2 {
    public final FrameLayout frameLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;

    public ListLayoutBaseBinding(final c_2 bindingComponent, final View root, final FrameLayout frameLayout, final RecyclerView recyclerView, final LinearLayout footerLayout) {
        // Passes 0 to super. Each view is stored as given, with no null check.
        super(0, root, bindingComponent);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
    }
}
