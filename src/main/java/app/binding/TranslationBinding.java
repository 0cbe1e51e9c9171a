/*
 * Binds a layout with a text view, handed to the parent constructor, and no declared variables.
 * Its binding cycle is invalidateAll raising dirtyFlags and requesting a rebind, then
 * executeBindings lowering it without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class TranslationBinding extends AbstractTitleBinding {
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		(viewIds = new SparseIntArray()).put(R.id.translation_max_content, 1);
		TranslationBinding.viewIds.put(R.id.more_detail_button, 2);
		TranslationBinding.viewIds.put(R.id.translation_premium_later, 3);
	}

	public TranslationBinding(final DataBindingComponent bindingComponent, final View root, final TextView textView) {
		super(bindingComponent, root, textView);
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
		// Every variable id is refused with false.
		return false;
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
