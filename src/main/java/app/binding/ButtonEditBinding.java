/*
 * Abstract holder for a layout's button and text field. It passes 0 observed fields to the base
 * and adds no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonEditBinding extends androidx.databinding.ViewDataBinding 
{
    public final MaterialButton button;

    public final EditText editText;


    public ButtonEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton button, EditText editText) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.editText = editText;
    }
}
