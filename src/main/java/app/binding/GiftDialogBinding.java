/*
 * Binds a dialog layout whose text view, Lottie animation view and button are handed to the parent
 * constructor, yet it accepts no variables. The binding cycle is only a flag: invalidateAll sets
 * it to 1 and requests a rebind. The later executeBindings resets it to 0 without updating any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class GiftDialogBinding extends AbstractAnimatedButtonBinding {
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		(viewIds = new SparseIntArray()).put(R.id.animation_view, 1);
		GiftDialogBinding.viewIds.put(R.id.about_gift, 2);
		GiftDialogBinding.viewIds.put(R.id.ok_button, 3);
	}

	public GiftDialogBinding(final DataBindingComponent bindingComponent, final View root, final TextView textView, final LottieAnimationView animationView, final Button button) {
		super(bindingComponent, root, textView, animationView, button);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0L) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}

	@Override
	public final boolean setVariable(final int variableId, final Object handlers) {
		return false;
	}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
