/*
 * Abstract binding that holds a single EditText and passes 0 observed-field slots to the
 * superclass; all binding logic belongs to a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding2
        extends ViewDataBinding {
    public static final int sDefaultFlag = 0;
    public final EditText editText;

    public EditTextBinding2(DataBindingComponent component, View root, EditText editText) {
        super(component, root, 0);
        this.editText = editText;
    }
}
