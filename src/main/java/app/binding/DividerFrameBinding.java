/*
 * Keeps a frame layout plus two views named as top and bottom dividers. It registers with the base
 * binding class with zero observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DividerFrameBinding extends ViewDataBinding {
	public final FrameLayout frameLayout;
	public final View topDivider;
	public final View bottomDivider;
	public DividerFrameBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout, final View topDivider, final View bottomDivider) {
		super(bindingComponent, root, 0);
		this.frameLayout = frameLayout;
		this.topDivider = topDivider;
		this.bottomDivider = bottomDivider;
	}
}
