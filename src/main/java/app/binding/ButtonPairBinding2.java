/*
 * Holds two AppCompat buttons, named positive and negative, for a layout binding. It hands the
 * component and root to the base binding class and declares zero observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding2 extends ViewDataBinding {
	public static final int DEFAULT_INDEX = 0;
	public final AppCompatButton positiveButton;
	public final AppCompatButton negativeButton;
	public ButtonPairBinding2(final DataBindingComponent bindingComponent, final View root, final AppCompatButton positiveButton, final AppCompatButton negativeButton) {
		super(bindingComponent, root, 0);
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
	}
}
