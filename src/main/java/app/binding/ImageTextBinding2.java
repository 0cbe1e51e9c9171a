/*
 * Abstract binding base exposing an ImageView and a TextView, with no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageView iconImage;

    public final TextView titleText;

    public static final int sNumBindings = 0;

    /**
     * The binding component comes last here, unlike most bindings in this package; sNumBindings
     * (0) supplies the observer count.
     */
    public ImageTextBinding2(View view, ImageView imageView, TextView textView, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, view, sNumBindings);
        this.iconImage = imageView;
        this.titleText = textView;
    }
}
