/*
 * Base binding that holds an included toolbar binding and reserves one observed local field slot.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ItemActionBindingBase extends ViewDataBinding {

  public final ToolbarActivityBinding actionHolder;

  public ItemActionBindingBase(DataBindingComponent bindingComponent, View root,
      ToolbarActivityBinding actionHolder) {
    // The 1 reserves a single local field slot, where the other bases here pass 0.
    super(bindingComponent, root, 1);
    this.actionHolder = actionHolder;
  }
}
