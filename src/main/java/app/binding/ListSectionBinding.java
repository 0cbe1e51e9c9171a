/*
 * Abstract binding holding a single LinearLayout, with no local fields registered for observation.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class ListSectionBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout listLayout;

    public ListSectionBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, LinearLayout listLayout) {
        super(_bindingComponent, _root, 0);
        this.listLayout = listLayout;
    }
}
