/*
 * Concrete binding over TwoViewBinding's divider and text view, with no variables and no observed
 * fields. dirtyFlags alone tracks pending work: invalidateAll sets it to 1 and schedules a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class HelpShiftBinding extends TwoViewBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags;

	public HelpShiftBinding(DataBindingComponent bindingComponent, View root, View divider, TextView textView) {
		super(bindingComponent, root, divider, textView);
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
	    // Keyed by resource id and valued by binding slot: help_shift_text_view is slot 1 and
	    // divider slot 2, with slot 0 the root.
	    viewIds.put(com.bratetra.alrovio.R.id.help_shift_text_view, 1);
	    viewIds.put(com.bratetra.alrovio.R.id.divider, 2);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
