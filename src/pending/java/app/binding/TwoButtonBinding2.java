package app.binding;

import android.view.View;
import android.widget.Button;

import databinding.BindingComponent;
import databinding.ViewDataBinding;

/**
 * Holds the positive and negative buttons with zero observable fields, so no change callbacks
 * arrive.
 */
public abstract class TwoButtonBinding2 extends ViewDataBinding {
	public final Button positiveButton;
	public final Button negativeButton;

	public TwoButtonBinding2(BindingComponent bindingComponent, View root, Button positiveButton, Button negativeButton) {
		super(0, root, bindingComponent);
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
	}
}
