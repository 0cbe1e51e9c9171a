/*
 * Abstract binding holder with a single image view, plus a DEFAULT_INDEX constant that the static
 * initializer fixes at 0.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final ImageView iconImage;

    public IconBaseBinding(final DataBindingComponent bindingComponent, final View root, final ImageView iconImage) {
        // Zero local fields, so nothing observable is tracked.
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
