package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import u5.c_2;

/**
 * Concrete holder with no variables. Its flags are limited to 0 and 1.
 */
public final class InquiryBinding extends ViewFrameBinding {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags;

	public InquiryBinding(c_2 bindingComponent, View root, View divider, FrameLayout buttonLayout) {
		super(bindingComponent, root, divider, buttonLayout);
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
	 * Marks dirty and then calls n(). The write is locked against b() and g().
	 */
	@Override public final void i() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		n();
	}
	/**
	 * Always returns false, since there are no observed fields.
	 */
	@Override public final boolean l(int localFieldId, Object object) {
		return false;
	}
	static {
	    // Slot 1 holds the inquiry view and slot 2 the divider.
	    viewIds.put(com.bratetra.alrovio.R.id.inquiry, 1);
	    viewIds.put(com.bratetra.alrovio.R.id.divider, 2);
	}

}
