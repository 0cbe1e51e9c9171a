/*
 * Abstract holder for one EditText supplied by the subclass, registering no observable fields with
 * the parent binding; sPlaceholder is a constant zero.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class EditTextBinding extends ViewDataBinding {

  public final EditText editText;
  public static final int sPlaceholder = 0;

  public EditTextBinding(DataBindingComponent bindingComponent, View root, EditText editText) {
    super(bindingComponent, root, 0);
    this.editText = editText;
  }
}
