/*
 * Abstract view-binding base that keeps one FrameLayout in a public final field and reserves no
 * observed-field slots in ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameOnlyBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameLayout;

    public FrameOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, FrameLayout frameLayout) {
        super(bindingComponent, view, 0);
        this.frameLayout = frameLayout;
    }
}
