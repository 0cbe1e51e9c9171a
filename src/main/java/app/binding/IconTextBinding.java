/*
 * Abstract base holding an icon image and a text label for a layout, passing zero observable
 * fields to the framework so subclasses bind with no field listeners.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    public static final int defaultId = 0;
    public final ImageView icon;
    public final TextView label;

    public IconTextBinding(View view, ImageView icon, TextView label, DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        this.icon = icon;
        this.label = label;
    }
}
