/*
 * Concrete binding over DualTextBinding's two text views, with no variables and no observed
 * fields; its only state is dirtyFlags, which invalidateAll raises and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final class ChoiceKeywordBinding extends DualTextBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	/**
	 * Zero means nothing is pending and invalidateAll writes 1; every access in this class locks
	 * on this.
	 */
	public long dirtyFlags;

	public ChoiceKeywordBinding(DataBindingComponent bindingComponent, View root, TextView button, TextView later) {
		super(bindingComponent, root, button, later);
	}

	/**
	 * With no expressions to evaluate, a binding pass reduces to clearing the flag.
	 */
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
	/**
	 * No observable fields are tracked, so every change report is declined.
	 */
	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	static {
	    // Slot 1 holds the later text and slot 2 the keyword button (the app's mapper passes it first). Slot 0 is the root.
	    viewIds.put(com.bratetra.alrovio.R.id.later_text_view, 1);
	    viewIds.put(com.bratetra.alrovio.R.id.show_choice_keyword_button, 2);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
