package app.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingComponent;
import databinding.LayoutBinding;

/**
 * Base for a layout with a single label text view and no tracked fields.
 */
public abstract class LabelBinding extends LayoutBinding {
	public final TextView textView;
	public LabelBinding(final BindingComponent bindingComponent, final View root, final TextView textView) {
		super(0, root, bindingComponent);
		this.textView = textView;
	}
}
