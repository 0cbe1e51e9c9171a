/*
 * Binds the frame layout kept by FrameBinding3 for a screen that declares no variables and
 * observes no fields. A rebind is bookkeeping only: invalidateAll sets dirtyFlags to 1 and
 * requests one, and executeBindings sets it back to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class PremiumInfoBinding extends FrameBinding3 {
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		(viewIds = new SparseIntArray()).put(R.id.premium_information_label_introduction, 1);
	}

	public PremiumInfoBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout) {
		super(bindingComponent, root, frameLayout);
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
