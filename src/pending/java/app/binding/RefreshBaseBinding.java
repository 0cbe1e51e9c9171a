package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

import u5.c_2;
import u5.i_2;

/**
 * Base binding with a header, a list and a swipe refresh; the one observed field is the included
 * header.
 */
public abstract class RefreshBaseBinding extends i_2 {
    public final RelativeContainerBinding header;
    public final RecyclerView recyclerView;
    public final AlroVioSwipeRefreshLayout swipeRefreshLayout;

    public RefreshBaseBinding(c_2 bindingComponent, View root, RelativeContainerBinding stickerPostRobot, RecyclerView recyclerView, AlroVioSwipeRefreshLayout swipeRefreshLayout) {
        // The count of 1 matches the single included header binding.
        super(1, root, bindingComponent);

        this.header = stickerPostRobot;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
