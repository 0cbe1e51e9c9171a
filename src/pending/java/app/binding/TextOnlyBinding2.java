package app.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingComponent;
import databinding.LayoutBinding;

/**
 * Base for a layout with a single text view and no tracked fields.
 */
public abstract class TextOnlyBinding2 extends LayoutBinding {
	public final TextView textView;
	public TextOnlyBinding2(final BindingComponent bindingComponent, final View root, final TextView textView) {
		super(0, root, bindingComponent);
		this.textView = textView;
	}
}
