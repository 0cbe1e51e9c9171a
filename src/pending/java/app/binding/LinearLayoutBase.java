package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Base exposing one LinearLayout container, with 0 as the first superclass argument.
 */
public abstract class LinearLayoutBase extends u5.i_2 {
    public final LinearLayout container;

    public LinearLayoutBase(u5.c_2 dataBindingComponent, View view, LinearLayout container) {
        super(0, view, dataBindingComponent);
        this.container = container;
    }
}
