package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.util.RecyclerViewFastScroller;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a list with a fast scroller and a toolbar.
 */
public abstract class FastScrollerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerViewFastScroller fastScroller;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public FastScrollerBinding(@NonNull DataBindingComponent component, @NonNull View rootView,
                               @NonNull RecyclerViewFastScroller fastScroller,
                               @NonNull RecyclerView list,
                               @NonNull Toolbar toolbar
    ) {
        // The list parameter is stored as recyclerView. Passes 0 as the first ViewDataBinding argument.
        super(component, rootView, 0);
        this.fastScroller = fastScroller;
        this.recyclerView = list;
        this.toolbar = toolbar;
    }

}
