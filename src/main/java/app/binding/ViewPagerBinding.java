/*
 * Concrete binding over ViewPagerBinding2's ViewPager, with no variables and no observed fields.
 * dirtyFlags is 1 after invalidateAll and 0 after executeBindings, and hasPendingBindings treats
 * any nonzero value as pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;

public final class ViewPagerBinding extends ViewPagerBinding2 {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags;

	public ViewPagerBinding(DataBindingComponent bindingComponent, View root, ViewPager vp) {
		super(bindingComponent, root, vp);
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
	/**
	 * No field is observed, so every change report returns false.
	 */
	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	static {
	    // view_pager is slot 1 and slot 0 is the root, giving two slots in all.
	    viewIds.put(com.bratetra.alrovio.R.id.view_pager, 1);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
