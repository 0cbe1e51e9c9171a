/*
 * Base binding holding an ImageView as iconImage and a TextView as titleText; its constructor
 * takes the root view first and the DataBindingComponent last.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding2 extends ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;


    public ImageTextItemBinding2(final View view, final ImageView appCompatImageView, final TextView textView, final DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.iconImage = appCompatImageView;
        this.titleText = textView;
    }
}
