package app.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingComponent;
import databinding.LayoutBinding;

/**
 * Base for a list item with a single text view and no tracked fields.
 */
public abstract class TextItemBinding extends LayoutBinding {
	public final TextView textView;
	public TextItemBinding(final BindingComponent bindingComponent, final View root, final TextView textView) {
		super(0, root, bindingComponent);
		this.textView = textView;
	}
}
