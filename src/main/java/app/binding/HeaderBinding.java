/*
 * Header layout binding that declares no variables and forwards its three constructor arguments
 * unchanged to the parent. It keeps only a dirty flag, which invalidateAll sets to 1 and
 * executeBindings returns to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.bratetra.alrovio.R;

public final class HeaderBinding extends IndexedViewBinding {
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		(viewIds = new SparseIntArray()).put(R.id.header_text_view, 1);
	}

	public HeaderBinding(final int n, final View root, final Object c) {
		super(n, root, c);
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
