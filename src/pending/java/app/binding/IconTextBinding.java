package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.BindingComponent;
import databinding.ViewDataBinding;

/**
 * Icon and label pair; it observes no fields.
 */
public abstract class IconTextBinding extends ViewDataBinding {

    public static final int defaultId = 0;
    public final ImageView icon;
    public final TextView label;

    public IconTextBinding(View view, ImageView icon, TextView label, BindingComponent bindingComponent) {
        super(0, view, bindingComponent);
        this.icon = icon;
        this.label = label;
    }
}
