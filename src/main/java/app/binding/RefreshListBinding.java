/*
 * Holds a list screen's views: a RecyclerView inside a swipe-to-refresh layout, a progress bar, a
 * frame, and two nested bindings named for the empty and error states. Every field is final and
 * set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBinding extends ViewDataBinding {
	public static final int DEFAULT_INDEX = 0;
	public final FrameLayout frameLayout;
	public final EmptyStateBaseBinding emptyState;
	public final ButtonFrameBaseBinding errorState;
	public final ProgressBar progressBar;
	public final RecyclerView recyclerView;
	public final AlroVioSwipeRefreshLayout refreshLayout;
	public RefreshListBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout, final EmptyStateBaseBinding emptyState, final ButtonFrameBaseBinding errorState, final ProgressBar progressBar, final RecyclerView recyclerView, final AlroVioSwipeRefreshLayout refreshLayout) {
		// Reserves two observed local field slots in the base class, whereas the plain-view
		// bindings here pass zero.
		super(bindingComponent, root, 2);
		this.frameLayout = frameLayout;
		this.emptyState = emptyState;
		this.errorState = errorState;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}
}
