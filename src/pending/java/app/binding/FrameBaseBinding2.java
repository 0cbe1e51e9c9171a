package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import u5.c_2;
import u5.i_2;

/**
 * Base binding that holds a single FrameLayout.
 */
public abstract class FrameBaseBinding2 extends i_2 {

    public final FrameLayout frameLayout;

    public FrameBaseBinding2(c_2 bindingComponent, View root, FrameLayout fbase) {
        // Zero observed fields are passed.
        super(0, root, bindingComponent);

        this.frameLayout = fbase;
    }
}
