/*
 * Binds a notification-setting layout whose only child binding is contentView. Every lifecycle
 * step is forwarded to that child: invalidateAll marks both, executeBindings runs the child after
 * clearing its own flags, hasPendingBindings checks its own bits before the child's, and
 * setLifecycleOwner passes the owner down.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete holder wrapping a single included row layout, reached through contentView.
 */
public final class NotificationSettingBinding extends WrappedViewBinding {
	public static final IncludedLayouts sIncludes;
	public static final SparseIntArray viewIds;
	static {
	    // Three slots: 0 is the root, 1 the included row and 2 settings_label_like from viewIds.
	    sIncludes = new IncludedLayouts(3);
	    // Records that the view at index 0 includes notification_setting_row_icons, bound into
	    // slot 1.
	    sIncludes.setIncludes(0, new String[]{"notification_setting_row_icons"}, new int[]{1}, new int[]{com.bratetra.alrovio.R.layout.notification_setting_row_icons});
	}
	public long dirtyFlags;

	public NotificationSettingBinding(DataBindingComponent bindingComponent, View root, TwoTextBinding3 settingsRow) {
		super(bindingComponent, root, settingsRow);
	}

	@Override public final void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
		executeBindingsOn(contentView);
	}
	@Override public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (contentView.hasPendingBindings()) {
				return true;
			}
		return false;
	}
	@Override public final void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 marks a full rebind. A later field-0 change ORs in 0x1, giving 3, and
			// executeBindings returns the flags to 0.
			dirtyFlags = 2;
		}
		contentView.invalidateAll();
		requestRebind();
	}
	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			synchronized (this) {
					dirtyFlags |= 0x1l;
			}
			return true;
		}
		return false;
	}
	@Override public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.contentView.setLifecycleOwner(lifecycleOwner);
	}
	static {
	    viewIds = new SparseIntArray();
	    viewIds.put(com.bratetra.alrovio.R.id.settings_label_like, 2);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
