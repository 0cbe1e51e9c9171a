package app.binding;

import android.view.View;
import android.widget.EditText;

import app.databinding.BaseBinding;
import app.databinding.BindingComponent;

/**
 * Base that holds one edit text and observes no fields.
 */
public abstract class EditTextBinding extends BaseBinding {

  public final EditText editText;
  public static final int sPlaceholder = 0;

  public EditTextBinding(BindingComponent bindingComponent, View root, EditText editText) {
    super(0, root, bindingComponent);
    this.editText = editText;
  }
}
