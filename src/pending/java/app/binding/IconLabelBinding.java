package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.binder.BindingComponent;
import app.binder.LayoutBinding;

/**
 * Holds an icon and a label.
 */
public abstract class IconLabelBinding extends LayoutBinding  {

    // views
    public final ImageView icon;

    public final TextView label;

    // values
    public static final int DEFAULT_INDEX = 0;

    public IconLabelBinding(final View root, final ImageView icon, final TextView label, final BindingComponent bindingComponent) {
        // The root comes first here, unlike sibling bindings, and no fields are observed.
        super(0, root, bindingComponent);
        this.icon = icon;
        this.label = label;
    }
}
