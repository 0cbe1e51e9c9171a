package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import runtime.BindingComponent;
import runtime.ViewDataBinding;

/**
 * Base for an input field inside a frame within a constraint root.
 */
public abstract class EditTextFrameBindingBase extends ViewDataBinding {
    public final FrameLayout frame;
    public final EditText inputField;
    public final ConstraintLayout rootLayout;

    public EditTextFrameBindingBase(BindingComponent bindingComponent, View view, ConstraintLayout rootLayout, EditText inputField, FrameLayout frame) {
        // Zero observable fields; the three views are stored as passed.
        super(0, view, bindingComponent);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.frame = frame;
    }
}
