/*
 * Binds an icon and a country label row, both stored by IconLabelBinding2, and exposes no
 * variables. Its data-binding work therefore reduces to one dirty flag, which invalidateAll sets
 * and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class CountryBinding extends IconLabelBinding2 {
	/**
	 * The icon id maps to 1 and the country id to 2; the table is filled once, when the class
	 * loads.
	 */
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		(viewIds = new SparseIntArray()).put(R.id.icon, 1);
		CountryBinding.viewIds.put(R.id.country, 2);
	}

	public CountryBinding(final View root, final ImageView iconImage, final TextView labelText, final DataBindingComponent bindingComponent) {
		super(root, iconImage, labelText, bindingComponent);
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
