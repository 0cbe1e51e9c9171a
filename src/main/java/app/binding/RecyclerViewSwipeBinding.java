package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a list with swipe refresh and an included empty-likes binding. LikesListBinding
 * fills these fields from its own bindings array.
 */
public abstract class RecyclerViewSwipeBinding extends ViewDataBinding {

    @NonNull
    public final RelativeSectionBinding emptyLikesView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AlroVioSwipeRefreshLayout swipeRefresh;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public RecyclerViewSwipeBinding(DataBindingComponent component, View rootView,
                                    @NonNull RelativeSectionBinding emptyLikesView,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull AlroVioSwipeRefreshLayout swipeRefresh
    ) {
        // Passes 1 as the first ViewDataBinding argument, where the bindings with INCLUDE_INDEX pass 0.
        super(component, rootView, 1);
        this.emptyLikesView = emptyLikesView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
