/*
 * Concrete binding over ViewFrameBinding's divider View and FrameLayout, with no variables and no
 * observed fields. Its only state is dirtyFlags: invalidateAll sets it to 1 before requestRebind
 * schedules a pass, executeBindings clears it, and hasPendingBindings tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class InquiryBinding extends ViewFrameBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags;

	public InquiryBinding(DataBindingComponent bindingComponent, View root, View divider, FrameLayout buttonLayout) {
		super(bindingComponent, root, divider, buttonLayout);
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
	    // The inquiry id maps to slot 1 and divider to slot 2; slot 0 is left for the root, so the
	    // table describes three slots.
	    viewIds.put(com.bratetra.alrovio.R.id.inquiry, 1);
	    viewIds.put(com.bratetra.alrovio.R.id.divider, 2);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
