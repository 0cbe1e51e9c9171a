package app.binding;

import android.view.View;
import android.widget.Button;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Base binding for a single plain button.
 */
public abstract class ButtonBinding3 extends ViewDataBinding {
    public static final int sIncludeIndex;

    static {
        // Index of the root when this layout is included elsewhere.
        sIncludeIndex = 0;
    }

    public final Button actionButton;

    public ButtonBinding3(DataBindingComponent bindingComponent, View view, Button button) {
        super(0, view, bindingComponent);
        this.actionButton = button;
    }
}
