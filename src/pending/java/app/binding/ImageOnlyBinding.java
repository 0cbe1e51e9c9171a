package app.binding;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding for a single image view with no observed fields.
 */
public abstract class ImageOnlyBinding extends u5.i_2 {

    public final ImageView iconImage;

    public static final int sIconCount = 0;

    public ImageOnlyBinding(u5.c_2 bindingComponent, View view, ImageView imageView) {
        super(0, view, bindingComponent);
        this.iconImage = imageView;
    }
}
