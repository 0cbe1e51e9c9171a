/*
 * Base binding that holds one RadioGroup and observes no local fields.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class RadioGroupBindingBase extends ViewDataBinding {

  public final RadioGroup radioGroup;

  public RadioGroupBindingBase(DataBindingComponent bindingComponent, View root,
      RadioGroup radioGroup) {
    super(bindingComponent, root, 0);
    // Final, assigned once from the constructor argument.
    this.radioGroup = radioGroup;
  }
}
