/*
 * Keeps a single TextView for subclasses and registers with the base binding class with zero
 * observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
	public final TextView textView;
	public TextItemBinding(final DataBindingComponent bindingComponent, final View root, final TextView textView) {
		super(bindingComponent, root, 0);
		this.textView = textView;
	}
}
