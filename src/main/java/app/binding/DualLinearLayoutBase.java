/*
 * Keeps two LinearLayouts for subclasses, left then right as the constructor receives them. It
 * passes 0 local fields, so nothing is observed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class DualLinearLayoutBase extends androidx.databinding.ViewDataBinding {
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;

    public DualLinearLayoutBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, LinearLayout leftContainer, LinearLayout rightContainer) {
        super(dataBindingComponent, view, 0);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }
}
