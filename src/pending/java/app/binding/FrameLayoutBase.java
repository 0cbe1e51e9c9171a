package app.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Base exposing one FrameLayout container, with 0 as the first superclass argument.
 */
public abstract class FrameLayoutBase extends u5.i_2 {
    public final FrameLayout container;

    public FrameLayoutBase(u5.c_2 dataBindingComponent, View view, FrameLayout container) {
        super(0, view, dataBindingComponent);
        this.container = container;
    }
}
