/*
 * Abstract binding holder for a linear layout, a frame layout and an edit text, with a
 * DEFAULT_INDEX constant fixed at 0 by the static initializer.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearEditBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final EditText editText;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;

    public LinearEditBaseBinding(final DataBindingComponent bindingComponent, final View root, final LinearLayout linearLayout, final FrameLayout frameLayout, final EditText editText) {
        // Zero local fields: this holder only stores views and observes nothing.
        super(bindingComponent, root, 0);
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.editText = editText;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
