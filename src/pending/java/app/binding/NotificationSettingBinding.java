package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.z_2;

import app.state.c0_2;
import u5.c_2;

/**
 * Concrete holder wrapping a single included row layout, reached through r.
 */
public final class NotificationSettingBinding extends WrappedViewBinding {
	public static final c0_2 sIncludes;
	public static final SparseIntArray viewIds;
	static {
	    // Created with 3 slots.
	    sIncludes = new c0_2(3);
	    // Entry 0 places the row icons layout at slot 1.
	    sIncludes.O(0, new String[]{"notification_setting_row_icons"}, new int[]{1}, new int[]{com.bratetra.alrovio.R.layout.notification_setting_row_icons});
	}
	public long dirtyFlags;

	public NotificationSettingBinding(c_2 bindingComponent, View root, TwoTextBinding3 settingsRow) {
		super(bindingComponent, root, settingsRow);
	}

	/**
	 * Clears its own bits and then the include's.
	 */
	@Override public final void b() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
		r.c();
	}
	/**
	 * Dirty if either this binding or the included row has pending bits.
	 */
	@Override public final boolean g() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (r.g()) {
				return true;
			}
		return false;
	}
	@Override public final void i() {
		synchronized (this) {
			// Writes 2 as the full-rebind bit; 0x1 is reserved for field 0.
			dirtyFlags = 2;
		}
		r.i();
		n();
	}
	/**
	 * Only field id 0 is tracked. A change ORs in 0x1 without clearing bit 0x2.
	 */
	@Override public final boolean l(int localFieldId, Object object) {
		switch (localFieldId) {
		case 0 :
			synchronized (this) {
					dirtyFlags |= 0x1l;
			}
			return true;
		}
		return false;
	}
	/**
	 * Forwards the lifecycle owner to the included row after super.
	 */
	@Override public final void p(z_2 lifecycleOwner) {
		super.p(lifecycleOwner);
		this.r.p(lifecycleOwner);
	}
	static {
	    viewIds = new SparseIntArray();
	    // Slot 2 comes right after the include at slot 1.
	    viewIds.put(com.bratetra.alrovio.R.id.settings_label_like, 2);
	}

}
