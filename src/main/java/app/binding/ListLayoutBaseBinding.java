/*
 * Abstract binding holder for a list layout: a frame layout, a recycler view and a linear footer
 * layout, stored once and never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ListLayoutBaseBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final LinearLayout footerLayout;
    public final RecyclerView recyclerView;

    public ListLayoutBaseBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout, final RecyclerView recyclerView, final LinearLayout footerLayout) {
        // Zero local fields; the holder tracks no observable data, so subclasses decide what a
        // rebind does.
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
    }
}
