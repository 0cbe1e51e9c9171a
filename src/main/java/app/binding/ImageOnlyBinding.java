/*
 * Abstract binding base that exposes one ImageView to subclasses and callers and reserves zero
 * observed-field slots in ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageOnlyBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconImage;

    public static final int sIconCount = 0;

    public ImageOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, ImageView imageView) {
        super(bindingComponent, view, 0);
        this.iconImage = imageView;
    }
}
