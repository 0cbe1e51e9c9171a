package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import u5.c_2;
import u5.i_2;

public abstract class AbstractDividerBinding extends i_2 {
    public final FrameLayout container;
    public final View divider;

    public AbstractDividerBinding(c_2 bindingComponent, View root, View divider, FrameLayout container) {
        super(0, root, bindingComponent);
        this.divider = divider;
        this.container = container;
    }
}
