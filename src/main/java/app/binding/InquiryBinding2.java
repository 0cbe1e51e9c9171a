/*
 * Binds a layout whose divider view and frame layout are handed to the parent constructor, while
 * declaring no variables and observing no fields. Calling invalidateAll raises the dirty flag and
 * requests a rebind, and executeBindings only lowers it again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class InquiryBinding2 extends AbstractDividerBinding {
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		(viewIds = new SparseIntArray()).put(R.id.inquiry, 1);
		InquiryBinding2.viewIds.put(R.id.divider, 2);
	}

	public InquiryBinding2(final DataBindingComponent bindingComponent, final View root, final View divider, final FrameLayout frameLayout) {
		super(bindingComponent, root, divider, frameLayout);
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
