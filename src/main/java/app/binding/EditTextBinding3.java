/*
 * Base binding pairing an EditText with a TextView stored as counterText, registering zero
 * observed local fields with ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding3 extends ViewDataBinding {

    public final EditText editText;

    public final TextView counterText;


    public EditTextBinding3(DataBindingComponent bindingComponent, View view, EditText editText, TextView textView) {
        super(bindingComponent, view, 0);
        this.editText = editText;
        this.counterText = textView;
    }
}
