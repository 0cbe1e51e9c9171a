/*
 * Holds one TextView for subclasses and passes the component and root to the base binding with
 * zero observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
	public final TextView textView;
	public LabelBinding(final DataBindingComponent bindingComponent, final View root, final TextView textView) {
		super(bindingComponent, root, 0);
		this.textView = textView;
	}
}
