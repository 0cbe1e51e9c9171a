/*
 * Binds a toolbar over a RecyclerView list, both handed to the parent constructor, and exposes no
 * variables, so setVariable and onFieldChange always answer false. Its pending state is one flag,
 * which invalidateAll raises before requesting a rebind and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class LanguageSelectorBinding extends AbstractToolbarListBinding {
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		(viewIds = new SparseIntArray()).put(R.id.toolbar_language_selector, 1);
		LanguageSelectorBinding.viewIds.put(R.id.recyclerView, 2);
	}

	/**
	 * The root comes first and the component last, which is the order the parent constructor takes
	 * them in.
	 */
	public LanguageSelectorBinding(final View root, final Toolbar toolbar, final RecyclerView recyclerView, final DataBindingComponent bindingComponent) {
		super(root, toolbar, recyclerView, bindingComponent);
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
