/*
 * Abstract binding wrapping one included TwoTextBinding3, with a local field count of 1 to match
 * that single child binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SingleFieldBinding extends ViewDataBinding {
  public final TwoTextBinding3 innerBinding;

  public SingleFieldBinding(DataBindingComponent bindingComponent, View root,
      TwoTextBinding3 innerBinding) {
    super(bindingComponent, root, 1);
    this.innerBinding = innerBinding;
  }
}
