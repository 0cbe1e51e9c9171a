/*
 * Abstract binding whose constructor stores the button, the switch and an included child binding
 * as final fields, each set once. Subclasses supply the binding methods that ViewDataBinding
 * leaves abstract.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Single button, single switch and an included binding.
 *
 */
public abstract class SwitchButtonBinding extends ViewDataBinding {
  public final Button button;

  public final Switch switchView;

  public final ToolbarActivityBinding innerBinding;

  public SwitchButtonBinding(DataBindingComponent bindingComponent, View root, Button button,
      Switch switchView, ToolbarActivityBinding innerBinding) {
    // One local field, matching the single included ToolbarActivityBinding.
    super(bindingComponent, root, 1);
    this.button = button;
    this.switchView = switchView;
    this.innerBinding = innerBinding;
  }
}
