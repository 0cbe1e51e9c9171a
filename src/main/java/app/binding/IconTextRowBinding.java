/*
 * Holds a row's root RelativeLayout together with its icon and label, each set once in the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextRowBinding extends ViewDataBinding  {

    // views
    public final ImageView icon;

    public final TextView label;

    public final RelativeLayout rootLayout;


    public IconTextRowBinding(final DataBindingComponent bindingComponent, final View root, final RelativeLayout rootLayout, final ImageView icon, final TextView label) {
        // The 0 means this binding tracks no observable fields, so only its subclasses decide when
        // views change.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.label = label;
    }
}
