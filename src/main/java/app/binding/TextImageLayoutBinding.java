/*
 * Abstract base that exposes a title text view, an image view and their ConstraintLayout as final
 * fields, and passes zero watched local fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageLayoutBinding extends ViewDataBinding {
	public final TextView title;
	public final ImageView image;
	public final ConstraintLayout layout;

	public TextImageLayoutBinding(DataBindingComponent bindingComponent, View root, TextView title, ImageView image, ConstraintLayout layout) {
		super(bindingComponent, root, 0);
		this.title = title;
		this.image = image;
		this.layout = layout;
	}
}
