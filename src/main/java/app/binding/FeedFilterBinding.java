/*
 * Binds the filter-select dialog layout. inflate creates the view tree, the public constructor
 * maps the root and filter_detail_view into a two-slot array, and the private constructor hands
 * the detail view to FeedFilterBinding4 and marks everything dirty. There are no variables, so
 * executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratetra.alrovio.util.customView.FeedFilterDetailView;

import androidx.databinding.ViewDataBinding;

public final class FeedFilterBinding extends FeedFilterBinding4 {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1;

	public FeedFilterBinding(View root) {
		// The slot count of 2 covers the root at index 0 and filter_detail_view at index 1, as set
		// in viewIds.
		this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIds));
	}

	/**
	 * Inflates fragment_filter_select_dialog, the filter dialog's layout, and binds it.
	 */
	public static FeedFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// The view is inflated unattached so the binding is built before it joins root; root must
		// be non-null whenever attachToRoot is true, since addView is called on it.
		View view = inflater.inflate(com.bratetra.alrovio.R.layout.fragment_filter_select_dialog, root, false);
		if (attachToRoot) {
			root.addView(view);
		}
		return new FeedFilterBinding(view);
	}

	// Receives the views mapped once from the root layout.
	private FeedFilterBinding(View root, Object[] bindings) {
		super(null, root, (FeedFilterDetailView) bindings[1]);
		((FrameLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
	@Override public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	static {
	    viewIds.put(com.bratetra.alrovio.R.id.filter_detail_view, 1);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
