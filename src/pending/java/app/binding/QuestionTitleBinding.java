package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import u5.c_2;

/**
 * Concrete holder with no variables. dirtyFlags is either 0 or 1.
 */
public final class QuestionTitleBinding extends FrameOnlyBinding2 {
	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags;

	public QuestionTitleBinding(c_2 bindingComponent, View root, FrameLayout contentView) {
		super(bindingComponent, root, contentView);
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
	 * Sets the single flag bit and then calls n().
	 */
	@Override public final void i() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		n();
	}
	/**
	 * Always returns false; no fields are observed.
	 */
	@Override public final boolean l(int localFieldId, Object object) {
		return false;
	}
	static {
	    // Slot 1 holds the icon and slot 2 the title.
	    viewIds.put(com.bratetra.alrovio.R.id.question_icon, 1);
	    viewIds.put(com.bratetra.alrovio.R.id.text_title, 2);
	}

}
