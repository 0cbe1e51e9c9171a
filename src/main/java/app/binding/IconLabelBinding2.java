/*
 * Stores an icon image and a label text view for subclasses, CountryBinding among them. The
 * constructor takes the root first and the component last, then passes both to the base with no
 * observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding2 extends ViewDataBinding {
	public final TextView labelText;
	public final ImageView iconImage;
	public IconLabelBinding2(final View root, final ImageView iconImage, final TextView labelText, final DataBindingComponent bindingComponent) {
		super(bindingComponent, root, 0);
		this.labelText = labelText;
		this.iconImage = iconImage;
	}
}
