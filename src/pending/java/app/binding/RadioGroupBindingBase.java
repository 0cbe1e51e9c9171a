package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import binding.BaseBinding;
import binding.BindingComponent;

/**
 * Base holding one radio group; passes 0 because it observes no local fields.
 */
public abstract class RadioGroupBindingBase extends BaseBinding {

  public final RadioGroup radioGroup;

  public RadioGroupBindingBase(BindingComponent bindingComponent, View root,
      RadioGroup radioGroup) {
    super(0, root, bindingComponent);
    this.radioGroup = radioGroup;
  }
}
