/*
 * Concrete binding over SingleViewBinding4's one view, with no variables and no observed fields.
 * dirtyFlags is its only state: invalidateAll sets it to 1, and executeBindings clears it without
 * evaluating anything else.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public final class QaBinding extends SingleViewBinding4 {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags;

	public QaBinding(DataBindingComponent bindingComponent, View root, View qaView) {
		super(bindingComponent, root, qaView);
	}

	@Override public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
	@Override public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	static {
	    // Five ids take slots 1 to 5, with slot 0 the root: title_text_view, divider, then
	    // q1_text_view, a1_text_view and q2_text_view.
	    viewIds.put(com.bratetra.alrovio.R.id.title_text_view, 1);
	    viewIds.put(com.bratetra.alrovio.R.id.divider, 2);
	    viewIds.put(com.bratetra.alrovio.R.id.q1_text_view, 3);
	    viewIds.put(com.bratetra.alrovio.R.id.a1_text_view, 4);
	    viewIds.put(com.bratetra.alrovio.R.id.q2_text_view, 5);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
