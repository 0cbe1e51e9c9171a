package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import databinding.BindingComponent;
import databinding.LayoutBinding;

/**
 * Base for a layout whose content sits in one linear container, without tracked fields.
 */
public abstract class ContainerBinding extends LayoutBinding {
	public final LinearLayout container;
	public ContainerBinding(final BindingComponent bindingComponent, final View root, final LinearLayout container) {
		super(0, root, bindingComponent);
		this.container = container;
	}
}
