package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import databinding.BindingComponent;
import databinding.LayoutBinding;

/**
 * Base for a layout with a positive and a negative button and no tracked fields.
 */
public abstract class ButtonPairBinding2 extends LayoutBinding {
	public static final int DEFAULT_INDEX = 0;
	public final AppCompatButton positiveButton;
	public final AppCompatButton negativeButton;
	/**
	 * Positive comes first; swapping the arguments would swap the buttons.
	 */
	public ButtonPairBinding2(final BindingComponent bindingComponent, final View root, final AppCompatButton positiveButton, final AppCompatButton negativeButton) {
		super(0, root, bindingComponent);
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
	}
}
