package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import databinding.BindingComponent;
import databinding.ViewDataBinding;

/**
 * Base binding exposing one frame layout; it declares zero observable fields.
 */
public abstract class FrameLayoutBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public FrameLayoutBinding(BindingComponent component, View root, FrameLayout frameLayout) {
        super(0, root, component);
        this.frameLayout = frameLayout;
    }
}
