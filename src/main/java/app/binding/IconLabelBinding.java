/*
 * Holds an icon and a text label as final fields, each set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding  {

    // views
    public final ImageView icon;

    public final TextView label;

    // values
    public static final int DEFAULT_INDEX = 0;

    /**
     * Here the component comes last in the argument list, but it is still passed first to super.
     */
    public IconLabelBinding(final View root, final ImageView icon, final TextView label, final DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.label = label;
    }
}
