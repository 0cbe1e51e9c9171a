/*
 * Concrete binding for a layout with a toolbar and a button, which are handed to the parent
 * constructor; it declares no variables, so every setter call is refused and no field change is
 * observed. invalidateAll raises a one-bit dirty flag and asks the base class to rebind, and
 * executeBindings resets it. As a result, hasPendingBindings turns true and then false in that
 * order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class ChangePasswordBinding extends AbstractButtonToolbarBinding2 {
	/**
	 * Maps three layout view ids to the indexes 1, 2 and 3, in the order they are added.
	 */
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		(viewIds = new SparseIntArray()).put(R.id.activity_change_password, 1);
		ChangePasswordBinding.viewIds.put(R.id.toolbar, 2);
		ChangePasswordBinding.viewIds.put(R.id.button_update_password, 3);
	}

	public ChangePasswordBinding(final DataBindingComponent bindingComponent, final View root, final Button button, final Toolbar toolbar) {
		super(bindingComponent, root, button, toolbar);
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
