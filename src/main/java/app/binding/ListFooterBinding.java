/*
 * Abstract binding that keeps one LinearLayout reference and registers zero local fields, so it
 * observes nothing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class ListFooterBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout listLayout;

    public ListFooterBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, LinearLayout listLayout) {
        super(_bindingComponent, _root, 0);
        this.listLayout = listLayout;
    }
}
