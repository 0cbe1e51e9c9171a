/*
 * Abstract data-binding holder for a grid of five ImageViews plus a caption TextView and its
 * RelativeLayout. The constructor registers zero observable local fields with ViewDataBinding and
 * stores the seven views in parameter order as final fields, so they are fixed once at
 * construction.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {

	public static final int sDefaultIndex = 0;

	public final ImageView imageOne;
	public final ImageView imageTwo;
	public final ImageView imageThree;
	public final ImageView imageFour;
	public final ImageView imageFive;
	public final TextView captionText;
	public final RelativeLayout captionLayout;

	/**
	 * No argument is checked for null.
	 */
	public ImageGridBinding(DataBindingComponent bindingComponent, View root, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive, TextView captionText, RelativeLayout captionLayout) {
		super(bindingComponent, root, 0);
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.imageThree = imageThree;
		this.imageFour = imageFour;
		this.imageFive = imageFive;
		this.captionText = captionText;
		this.captionLayout = captionLayout;
	}
}
