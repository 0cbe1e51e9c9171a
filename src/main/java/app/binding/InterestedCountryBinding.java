/*
 * Concrete binding over FrameRecyclerBinding2's content frame and RecyclerView, holding no
 * variables and declining every field change. dirtyFlags records pending work: 1 after
 * invalidateAll, 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public final class InterestedCountryBinding extends FrameRecyclerBinding2 {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags;

	/**
	 * Unlike its siblings, this takes the root first and the binding component last, and forwards
	 * them in that same order.
	 */
	public InterestedCountryBinding(View root, FrameLayout contentFrame, RecyclerView list, DataBindingComponent bindingComponent) {
		super(root, contentFrame, list, bindingComponent);
	}

	@Override public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
	/**
	 * Only the flag is checked; there are no child bindings to consult.
	 */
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
	    // Four ids take slots 1 to 4 in the order listed, with slot 0 for the root.
	    viewIds.put(com.bratetra.alrovio.R.id.common_native_language, 1);
	    viewIds.put(com.bratetra.alrovio.R.id.profile_edit_interested_country_recycler_view, 2);
	    viewIds.put(com.bratetra.alrovio.R.id.add_interested_country, 3);
	    viewIds.put(com.bratetra.alrovio.R.id.show_case_target_interested_country, 4);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
