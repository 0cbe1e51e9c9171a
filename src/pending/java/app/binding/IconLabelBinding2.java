package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingComponent;
import databinding.LayoutBinding;

/**
 * Base for a layout pairing one icon with one label; no tracked fields.
 */
public abstract class IconLabelBinding2 extends LayoutBinding {
	public final TextView labelText;
	public final ImageView iconImage;
	/**
	 * Note the argument order: root view first and component last, unlike the other bases here.
	 */
	public IconLabelBinding2(final View root, final ImageView iconImage, final TextView labelText, final BindingComponent bindingComponent) {
		super(0, root, bindingComponent);
		this.labelText = labelText;
		this.iconImage = iconImage;
	}
}
