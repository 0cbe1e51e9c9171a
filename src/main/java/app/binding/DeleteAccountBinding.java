/*
 * Concrete binding over a ContainerBinding layout with no bound variables or observed fields. Its
 * only state is dirtyFlags, which is 1 after invalidateAll and 0 after executeBindings;
 * executeBindings writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class DeleteAccountBinding extends ContainerBinding {
	/**
	 * Holds a single entry: one view id mapped to 1.
	 */
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		(viewIds = new SparseIntArray()).put(R.id.common_delete_account, 1);
	}

	public DeleteAccountBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout container) {
		super(bindingComponent, root, container);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean setVariable(final int variableId, final Object handlers) {
		return false;
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
