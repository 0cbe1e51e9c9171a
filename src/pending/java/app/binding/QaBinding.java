package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import u5.c_2;

/**
 * Concrete holder with no variables. Flags are either 0 or 1.
 */
public final class QaBinding extends SingleViewBinding4 {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags;

	public QaBinding(c_2 bindingComponent, View root, View qaView) {
		super(bindingComponent, root, qaView);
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
	 * Sets bit 0x1 before n().
	 */
	@Override public final void i() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		n();
	}
	/**
	 * Always returns false, since nothing is observed.
	 */
	@Override public final boolean l(int localFieldId, Object object) {
		return false;
	}
	static {
	    // Slots 1 to 5 hold the title, divider and question and answer texts. Slot 0 is the root.
	    viewIds.put(com.bratetra.alrovio.R.id.title_text_view, 1);
	    viewIds.put(com.bratetra.alrovio.R.id.divider, 2);
	    viewIds.put(com.bratetra.alrovio.R.id.q1_text_view, 3);
	    viewIds.put(com.bratetra.alrovio.R.id.a1_text_view, 4);
	    viewIds.put(com.bratetra.alrovio.R.id.q2_text_view, 5);
	}

}
