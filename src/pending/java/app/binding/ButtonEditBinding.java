package app.binding;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a layout holding one button and one edit text. The 0 passed to super means no
 * observable fields are tracked.
 */
public abstract class ButtonEditBinding extends u5.i_2 
{
    public final MaterialButton button;

    public final EditText editText;


    public ButtonEditBinding(u5.c_2 bindingComponent, View root, MaterialButton button, EditText editText) {
        super(0, root, bindingComponent);
        this.button = button;
        this.editText = editText;
    }
}
