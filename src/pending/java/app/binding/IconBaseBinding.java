package app.binding;

import android.view.View;
import android.widget.ImageView;

import u5.c_2;
import u5.i_2;

/**
 * Base holding a single icon image. Passes 0 to super.
 */
public abstract class IconBaseBinding extends i_2 {
    /**
     * Always 0, set in the static block.
     */
    public static final int DEFAULT_INDEX;
    public final ImageView iconImage;

    public IconBaseBinding(final c_2 bindingComponent, final View root, final ImageView iconImage) {
        super(0, root, bindingComponent);
        this.iconImage = iconImage;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
