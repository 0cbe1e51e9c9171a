package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import u5.c_2;

/**
 * Concrete holder with no variables. Its dirtyFlags only toggles between 0 and 1.
 */
public final class ChoiceKeywordBinding extends DualTextBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags;

	public ChoiceKeywordBinding(c_2 bindingComponent, View root, TextView button, TextView later) {
		super(bindingComponent, root, button, later);
	}

	/**
	 * Resets the flags under the same lock that i() uses.
	 */
	@Override public final void b() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
	/**
	 * Returns true when a rebind is pending, meaning some flag bit is set.
	 */
	@Override public final boolean g() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Sets bit 0x1 and then calls n(). Keep this order so the flag is visible before n() runs.
	 */
	@Override public final void i() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		n();
	}
	/**
	 * Always returns false; this layout observes nothing.
	 */
	@Override public final boolean l(int localFieldId, Object object) {
		return false;
	}
	static {
	    // Slot 1 holds the keyword button and slot 2 the later text. Slot 0 is the root.
	    viewIds.put(com.bratetra.alrovio.R.id.show_choice_keyword_button, 1);
	    viewIds.put(com.bratetra.alrovio.R.id.later_text_view, 2);
	}

}
