package app.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingComponent;
import databinding.ViewDataBinding;

/**
 * Title and subtitle pair with zero observed fields.
 */
public abstract class TwoTextBinding extends ViewDataBinding {

    public static final int defaultId = 0;
    public final TextView subtitle;
    public final TextView title;

    public TwoTextBinding(BindingComponent bindingComponent, View view, TextView title, TextView subtitle) {
        super(0, view, bindingComponent);
        this.title = title;
        this.subtitle = subtitle;
    }
}
