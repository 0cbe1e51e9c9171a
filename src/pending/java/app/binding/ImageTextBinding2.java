package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for an icon with one title line.
 */
public abstract class ImageTextBinding2 extends u5.i_2 {

    public final ImageView iconImage;

    public final TextView titleText;

    public static final int sNumBindings = 0;

    public ImageTextBinding2(View view, ImageView imageView, TextView textView, u5.c_2 bindingComponent) {
        // Zero observed local fields, so nothing here is watched for changes.
        super(sNumBindings, view, bindingComponent);
        this.iconImage = imageView;
        this.titleText = textView;
    }
}
