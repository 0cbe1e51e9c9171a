/*
 * Abstract binding base keeping a divider view and the frame container around it as public final
 * fields; the zero passed upward means no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDividerBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View divider;

    public AbstractDividerBinding(DataBindingComponent bindingComponent, View root, View divider, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.container = container;
    }
}
