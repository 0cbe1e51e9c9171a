/*
 * Abstract binding that holds one FrameLayout, with no observed-field slots, for a concrete
 * subclass to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    public FrameLayoutBinding(DataBindingComponent component, View root, FrameLayout frameLayout) {
        super(component, root, 0);
        this.frameLayout = frameLayout;
    }
}
