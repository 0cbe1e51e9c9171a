package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import u5.c_2;
import u5.i_2;

/**
 * Base holding one content frame. Passes 0 to super.
 */
public abstract class FrameBaseBinding extends i_2 {
    public final FrameLayout contentFrame;

    public FrameBaseBinding(final c_2 bindingComponent, final View root, final FrameLayout contentFrame) {
        super(0, root, bindingComponent);
        this.contentFrame = contentFrame;
    }
}
