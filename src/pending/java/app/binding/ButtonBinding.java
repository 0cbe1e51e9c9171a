package app.binding;

import android.view.View;
import android.widget.Button;

import u5.c_2;
import u5.i_2;

/**
 * Abstract holder for a layout with a single Button.
 */
public abstract class ButtonBinding extends i_2 {

	public static final int sDefaultIndex = 0;

	public final Button button;

	public ButtonBinding(c_2 bindingComponent, View root, Button button) {
		super(0, root, bindingComponent);
		this.button = button;
	}
}
