package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import databinding.BindingComponent;
import databinding.LayoutBinding;

/**
 * Base for a layout holding a single frame, with no tracked fields; other bindings also include
 * it.
 */
public abstract class FrameBinding3 extends LayoutBinding {
	public final FrameLayout frameLayout;
	public FrameBinding3(final BindingComponent bindingComponent, final View root, final FrameLayout frameLayout) {
		super(0, root, bindingComponent);
		this.frameLayout = frameLayout;
	}
}
