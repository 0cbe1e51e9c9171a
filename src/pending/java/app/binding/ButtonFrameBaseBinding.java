package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import u5.c_2;
import u5.i_2;

/**
 * Base with a frame and a button. Passes 0 to super.
 */
public abstract class ButtonFrameBaseBinding extends i_2 {
    public final Button button;
    public final FrameLayout frameLayout;

    public ButtonFrameBaseBinding(final c_2 bindingComponent, final View root, final FrameLayout frameLayout, final Button button) {
        super(0, root, bindingComponent);
        this.frameLayout = frameLayout;
        this.button = button;
    }
}
