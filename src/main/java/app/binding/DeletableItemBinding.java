/*
 * Wraps an item layout whose only field here is the image view inherited from ItemImageBinding.
 * With no variables to bind, its state is a dirty flag that invalidateAll raises and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class DeletableItemBinding extends ItemImageBinding {
	/**
	 * The text view id maps to 1 and the delete button id to 2.
	 */
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		(viewIds = new SparseIntArray()).put(R.id.text_view, 1);
		DeletableItemBinding.viewIds.put(R.id.delete_button, 2);
	}

	public DeletableItemBinding(final DataBindingComponent bindingComponent, final View root, final ImageView imageView) {
		super(bindingComponent, root, imageView);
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
