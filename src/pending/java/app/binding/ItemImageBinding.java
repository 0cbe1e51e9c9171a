package app.binding;

import android.view.View;
import android.widget.ImageView;

import databinding.BindingComponent;
import databinding.LayoutBinding;

/**
 * Base for layouts exposing one image view, with no observed fields tracked.
 */
public abstract class ItemImageBinding extends LayoutBinding {
	public final ImageView imageView;

	public ItemImageBinding(final BindingComponent bindingComponent, final View root, final ImageView imageView) {
		super(0, root, bindingComponent);
		this.imageView = imageView;
	}
}
