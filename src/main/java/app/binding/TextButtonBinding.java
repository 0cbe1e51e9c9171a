/*
 * Abstract base that holds a text view and a button from a layout as final fields, with zero
 * watched fields passed to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextButtonBinding extends ViewDataBinding {
	public final TextView text;
	public final Button button;

	public TextButtonBinding(DataBindingComponent bindingComponent, View root, TextView text, Button button) {
		super(bindingComponent, root, 0);
		this.text = text;
		this.button = button;
	}
}
