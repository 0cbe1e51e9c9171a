/*
 * Holds an AlroVioSwipeRefreshLayout, a RecyclerView and an included RelativeContainerBinding,
 * stored as header, all as final fields.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshBaseBinding extends ViewDataBinding {
    public final RelativeContainerBinding header;
    public final RecyclerView recyclerView;
    public final AlroVioSwipeRefreshLayout swipeRefreshLayout;

    public RefreshBaseBinding(DataBindingComponent bindingComponent, View root, RelativeContainerBinding stickerPostRobot, RecyclerView recyclerView, AlroVioSwipeRefreshLayout swipeRefreshLayout) {
        // The local field count of 1 matches the single included binding, header.
        super(bindingComponent, root, 1);

        // The argument named stickerPostRobot is stored as header.
        this.header = stickerPostRobot;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
