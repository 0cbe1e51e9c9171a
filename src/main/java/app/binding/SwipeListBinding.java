/*
 * Holds a RecyclerView, a swipe-refresh layout and a nested binding for the empty view, plus a
 * mutable refreshing value. One observed local field slot is reserved in the base class.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.util.customView.AlroVioSwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwipeListBinding extends ViewDataBinding {
	public final ConditionalVisibilityBinding emptyView;
	public final RecyclerView listView;
	public final AlroVioSwipeRefreshLayout swipeRefresh;
	/**
	 * Boxed Boolean, so it starts as null rather than false until assigned.
	 */
	public Boolean refreshing;
	public SwipeListBinding(final DataBindingComponent bindingComponent, final View root, final ConditionalVisibilityBinding emptyView, final RecyclerView listView, final AlroVioSwipeRefreshLayout swipeRefresh) {
		super(bindingComponent, root, 1);
		this.emptyView = emptyView;
		this.listView = listView;
		this.swipeRefresh = swipeRefresh;
	}
}
