/*
 * Abstract binding base exposing one ImageView and two TextViews, with zero observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTwoTextBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Arguments map in order: imageView to iconImage, textView to titleText, textView2 to
     * subtitleText; the binding component is taken last.
     */
    public ImageTwoTextBinding2(View view, ImageView imageView, TextView textView, TextView textView2, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        this.iconImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
