/*
 * Abstract data-binding holder keeping final references to one frame layout and one button, so
 * callers reach those views directly instead of looking them up.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonFrameBaseBinding extends ViewDataBinding {
    public final Button button;
    public final FrameLayout frameLayout;

    public ButtonFrameBaseBinding(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout, final Button button) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
        this.button = button;
    }
}
