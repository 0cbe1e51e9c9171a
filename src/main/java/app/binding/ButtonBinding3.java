package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
        super(bindingComponent, view, 0);
        this.actionButton = button;
    }
}
