package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import u5.c_2;

/**
 * Concrete holder with no variables. Flags toggle between 0 and 1.
 */
public final class HelpShiftBinding extends TwoViewBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags;

	public HelpShiftBinding(c_2 bindingComponent, View root, View divider, TextView textView) {
		super(bindingComponent, root, divider, textView);
	}

	@Override public final void b() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
	@Override public final boolean g() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Flags the binding dirty, then calls n(). The lock keeps this write ordered with b().
	 */
	@Override public final void i() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		n();
	}
	/**
	 * Always returns false; nothing is observed.
	 */
	@Override public final boolean l(int localFieldId, Object object) {
		return false;
	}
	static {
	    // Slot 1 holds the text and slot 2 the divider.
	    viewIds.put(com.bratetra.alrovio.R.id.help_shift_text_view, 1);
	    viewIds.put(com.bratetra.alrovio.R.id.divider, 2);
	}

}
