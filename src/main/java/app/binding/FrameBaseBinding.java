/*
 * Abstract binding holder for a layout whose only bound view is a frame layout, stored once as
 * contentFrame; no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;

    public FrameBaseBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout contentFrame) {
        super(bindingComponent, root, 0);
        this.contentFrame = contentFrame;
    }
}
