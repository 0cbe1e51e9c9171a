/*
 * Binds a user list layout with a child binding, headerView, alongside a progress FrameLayout.
 * Each lifecycle call is mirrored to the child: invalidateAll sets 0x2 here and invalidates
 * headerView, hasPendingBindings checks its own flags before headerView's, and setLifecycleOwner
 * passes the owner on.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete holder with one included empty_view, reached through headerView.
 */
public final class UserListBinding extends HeaderFrameBinding {
	public static final IncludedLayouts sIncludes;
	public static final SparseIntArray viewIds;
	static {
	    // Nine slots, 0 to 8: the root, the view at 1 that hosts the include, the include at 2,
	    // and the six viewIds entries at 3 to 8.
	    sIncludes = new IncludedLayouts(9);
	    // Index 1 is the parent view whose layout includes empty_view, bound into slot 2.
	    sIncludes.setIncludes(1, new String[]{"empty_view"}, new int[]{2}, new int[]{com.bratetra.alrovio.R.layout.empty_view});
	}
	public long dirtyFlags;

	public UserListBinding(DataBindingComponent bindingComponent, View root, RelativeContainerBinding header, FrameLayout progressFrame) {
		super(bindingComponent, root, header, progressFrame);
	}

	/**
	 * Clears its own flags and runs the include's pending bindings. Both must happen, or
	 * hasPendingBindings() would still report the include.
	 */
	@Override public final void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
		executeBindingsOn(headerView);
	}
	@Override public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (headerView.hasPendingBindings()) {
				return true;
			}
		return false;
	}
	@Override public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		headerView.invalidateAll();
		requestRebind();
	}
	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only local field 0 is observed; its change sets bit 0x1, so after invalidateAll the
		// flags read 3 until executeBindings clears them. Other ids return false.
		switch (localFieldId) {
		case 0 :
			synchronized (this) {
					dirtyFlags |= 0x1l;
			}
			return true;
		}
		return false;
	}
	@Override public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.headerView.setLifecycleOwner(lifecycleOwner);
	}
	static {
	    viewIds = new SparseIntArray();
	    viewIds.put(com.bratetra.alrovio.R.id.toolbar_user_qab, 3);
	    viewIds.put(com.bratetra.alrovio.R.id.swipeLayout, 4);
	    viewIds.put(android.R.id.list, 5);
	    viewIds.put(com.bratetra.alrovio.R.id.progress_container, 6);
	    viewIds.put(com.bratetra.alrovio.R.id.progressBar3, 7);
	    viewIds.put(com.bratetra.alrovio.R.id.recyclerView, 8);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
