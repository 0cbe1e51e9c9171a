/*
 * Keeps the root constraint layout, an input field and a frame of one layout so subclasses can
 * reach them directly. It registers no observed fields, passing 0 to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextFrameBindingBase extends ViewDataBinding {
    public final FrameLayout frame;
    public final EditText inputField;
    public final ConstraintLayout rootLayout;

    public EditTextFrameBindingBase(DataBindingComponent bindingComponent, View view, ConstraintLayout rootLayout, EditText inputField, FrameLayout frame) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.frame = frame;
    }
}
