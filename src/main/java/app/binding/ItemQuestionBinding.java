/*
 * Binds a question row whose image and frame views are handed to the parent constructor. With no
 * variables or observed fields, the binding cycle is just the dirty flag: invalidateAll sets it
 * and asks for a rebind, and executeBindings clears it. hasPendingBindings reports whether the
 * flag is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class ItemQuestionBinding extends ImageFrameBindingBase {
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		(viewIds = new SparseIntArray()).put(R.id.question_icon, 1);
		ItemQuestionBinding.viewIds.put(R.id.text_title, 2);
		ItemQuestionBinding.viewIds.put(R.id.text_subtitle, 3);
		ItemQuestionBinding.viewIds.put(R.id.arrow_image, 4);
	}

	public ItemQuestionBinding(final DataBindingComponent bindingComponent, final View root, final ImageView thumbImage, final FrameLayout icon) {
		super(bindingComponent, root, thumbImage, icon);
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
