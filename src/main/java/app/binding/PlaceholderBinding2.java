/*
 * Concrete binding with no view fields, no id table and no variables. It only tracks whether
 * invalidateAll has run since the last executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class PlaceholderBinding2 extends ViewDataBinding {
	public long dirtyFlags;

	/**
	 * The arguments are reordered for the base constructor: c becomes the component argument and n
	 * the count of observed local fields.
	 */
	public PlaceholderBinding2(final int n, final View root, final Object c) {
		super(c, root, n);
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
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
