/*
 * Concrete binding over FrameOnlyBinding2's single FrameLayout, with no variables and no observed
 * fields. invalidateAll sets dirtyFlags to 1 and asks for a rebind, executeBindings sets it back
 * to 0, and hasPendingBindings is true only in between.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class QuestionTitleBinding extends FrameOnlyBinding2 {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags;

	public QuestionTitleBinding(DataBindingComponent bindingComponent, View root, FrameLayout contentView) {
		super(bindingComponent, root, contentView);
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
	 * Returns false for every id, so no observed change ever marks this binding dirty.
	 */
	@Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	static {
	    // question_icon takes slot 1 and text_title slot 2, after the root at slot 0.
	    viewIds.put(com.bratetra.alrovio.R.id.question_icon, 1);
	    viewIds.put(com.bratetra.alrovio.R.id.text_title, 2);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
