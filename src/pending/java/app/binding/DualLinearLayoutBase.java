package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Base exposing a left and a right LinearLayout container, with 0 as the first superclass
 * argument.
 */
public abstract class DualLinearLayoutBase extends u5.i_2 {
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;

    public DualLinearLayoutBase(u5.c_2 dataBindingComponent, View view, LinearLayout leftContainer, LinearLayout rightContainer) {
        super(0, view, dataBindingComponent);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }
}
