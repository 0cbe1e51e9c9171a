/*
 * Abstract binding holding a RecyclerView, a custom swipe refresh layout and two RelativeLayouts
 * passed in by the caller; it registers no local fields and so observes nothing.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

public abstract class RefreshableListBinding extends androidx.databinding.ViewDataBinding {
    public static final int visibleState = 0;
    public final RelativeLayout bottomLayout;
    public final RecyclerView recyclerView;
    public final AlroVioSwipeRefreshLayout refreshLayout;
    public final RelativeLayout topLayout;

    /**
     * topLayout and bottomLayout are both RelativeLayout, so passing them in swapped order
     * compiles but assigns each to the other field.
     */
    public RefreshableListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, RelativeLayout topLayout, RelativeLayout bottomLayout, RecyclerView recyclerView, AlroVioSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 0);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
