/*
 * Keeps one ImageView, which DeletableItemBinding inherits, and passes the component and root to
 * the base binding class with no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {
	public final ImageView imageView;

	public ItemImageBinding(final DataBindingComponent bindingComponent, final View root, final ImageView imageView) {
		super(bindingComponent, root, 0);
		this.imageView = imageView;
	}
}
