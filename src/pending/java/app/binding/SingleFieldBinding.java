package app.binding;

import android.view.View;

import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

/**
 * Base binding that only wraps one included layout.
 */
public abstract class SingleFieldBinding extends ViewDataBinding {
  public final TwoTextBinding3 innerBinding;

  public SingleFieldBinding(DataBindingComponent bindingComponent, View root,
      TwoTextBinding3 innerBinding) {
    // One local field is reserved for the included binding so its changes reach this binding.
    super(1, root, bindingComponent);
    this.innerBinding = innerBinding;
  }
}
