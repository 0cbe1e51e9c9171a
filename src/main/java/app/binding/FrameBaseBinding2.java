/*
 * Holds a single FrameLayout as a final field and passes a local field count of 0, because the
 * layout observes nothing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding2 extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public FrameBaseBinding2(DataBindingComponent bindingComponent, View root, FrameLayout fbase) {
        super(bindingComponent, root, 0);

        this.frameLayout = fbase;
    }
}
