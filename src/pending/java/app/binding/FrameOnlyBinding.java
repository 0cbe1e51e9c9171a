package app.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding that wraps a single frame container with no observed fields.
 */
public abstract class FrameOnlyBinding extends u5.i_2 {

    public final FrameLayout frameLayout;

    public FrameOnlyBinding(u5.c_2 bindingComponent, View view, FrameLayout frameLayout) {
        super(0, view, bindingComponent);
        this.frameLayout = frameLayout;
    }
}
