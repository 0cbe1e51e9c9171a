package app.binding;

import android.view.View;

import binding.BaseBinding;
import binding.BindingComponent;

/**
 * Base that observes one field, which is the included toolbar holder binding.
 */
public abstract class ItemActionBindingBase extends BaseBinding {

  public final ToolbarActivityBinding actionHolder;

  public ItemActionBindingBase(BindingComponent bindingComponent, View root,
      ToolbarActivityBinding actionHolder) {
    // 1 sizes the parent's observer slots for the single included binding.
    super(1, root, bindingComponent);
    this.actionHolder = actionHolder;
  }
}
