/*
 * Abstract binding wrapping one included TextItemBinding. The local field count of 1 reserves a
 * single observed slot, matching that one child.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding2 extends ViewDataBinding {
  public final TextItemBinding innerBinding;

  public ItemBinding2(DataBindingComponent bindingComponent, View root,
      TextItemBinding innerBinding) {
    super(bindingComponent, root, 1);
    this.innerBinding = innerBinding;
  }
}
