/*
 * Abstract base that keeps a positive and a negative button as final fields, with no watched
 * fields passed to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding2 extends ViewDataBinding {
	public final Button positiveButton;
	public final Button negativeButton;

	public TwoButtonBinding2(DataBindingComponent bindingComponent, View root, Button positiveButton, Button negativeButton) {
		super(bindingComponent, root, 0);
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
	}
}
