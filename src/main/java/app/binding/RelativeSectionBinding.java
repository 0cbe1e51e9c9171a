/*
 * Abstract binding that holds a single RelativeLayout and registers zero local fields for
 * observation.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class RelativeSectionBinding extends androidx.databinding.ViewDataBinding {
    public final RelativeLayout containerLayout;

    public RelativeSectionBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, RelativeLayout containerLayout) {
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
    }
}
