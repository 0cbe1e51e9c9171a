/*
 * Binds a subscription plan view and its frame, both handed to the parent constructor, with no
 * declared variables. The binding cycle only moves a dirty flag: invalidateAll sets it to 1 and
 * requests a rebind, and executeBindings resets it to 0 and updates no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.ui.billing.SubsPlanView;

import androidx.databinding.DataBindingComponent;

public final class SubscriptionBinding extends AbstractSubsPlanBinding {
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		(viewIds = new SparseIntArray()).put(R.id.subscription_view, 1);
	}

	public SubscriptionBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout, final SubsPlanView subsPlanView) {
		super(bindingComponent, root, frameLayout, subsPlanView);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		// The lock makes this check see the latest write from invalidateAll or executeBindings on
		// another thread.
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
