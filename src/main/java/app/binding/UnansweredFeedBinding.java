/*
 * Abstract binding base holding a nested RelativeContainerBinding, a RecyclerView and a
 * swipe-refresh layout, with one observed-field slot reserved in ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

public abstract class UnansweredFeedBinding extends androidx.databinding.ViewDataBinding {

    public final RelativeContainerBinding pagerBinding;

    public final RecyclerView recyclerView;

    public final AlroVioSwipeRefreshLayout refreshLayout;

    /**
     * Holds 0; the constructor passes a literal 1 instead.
     */
    public static final int sColumnCount = 0;

    public UnansweredFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, RelativeContainerBinding relativeContainerBinding, RecyclerView recyclerView, AlroVioSwipeRefreshLayout alroVioSwipeRefreshLayout) {
        // One slot, equal to the single nested binding field pagerBinding.
        super(bindingComponent, view, 1);
        this.pagerBinding = relativeContainerBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = alroVioSwipeRefreshLayout;
    }
}
