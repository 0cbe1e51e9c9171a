/*
 * Holds a single FrameLayout for subclasses such as PremiumInfoBinding and passes the component
 * and root to the base binding with no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding3 extends ViewDataBinding {
	public final FrameLayout frameLayout;
	public FrameBinding3(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout) {
		super(bindingComponent, root, 0);
		this.frameLayout = frameLayout;
	}
}
