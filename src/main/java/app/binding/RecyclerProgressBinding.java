/*
 * Builds a binding for a layout holding a RecyclerView and a ProgressBar from an already-inflated
 * root. The public constructor maps the views by id into three slots, and the private one passes
 * them to ProgressListBinding, progress bar first. Its state is dirtyFlags, which executeBindings
 * only clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class RecyclerProgressBinding extends ProgressListBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	/**
	 * Field initialization runs before the constructor body, so the invalidateAll call there
	 * overwrites -1 with 1.
	 */
	public long dirtyFlags = -1;

	public RecyclerProgressBinding(View root) {
		// Slot 0 is the root, 1 is recycler_view and 2 is android.R.id.progress, per viewIds.
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
	}

	// Receives the views mapped once from the root layout.
	private RecyclerProgressBinding(View root, Object[] bindings) {
		super(null, root, (ProgressBar) bindings[2], (RecyclerView) bindings[1]);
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
	    viewIds.put(com.bratetra.alrovio.R.id.recycler_view, 1);
	    viewIds.put(android.R.id.progress, 2);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
