/*
 * Abstract data-binding holder exposing one Button from its layout; the constructor registers zero
 * observable local fields with ViewDataBinding and keeps the button reference.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

	public static final int sDefaultIndex = 0;

	public final Button button;

	public ButtonBinding(DataBindingComponent bindingComponent, View root, Button button) {
		super(bindingComponent, root, 0);
		this.button = button;
	}
}
