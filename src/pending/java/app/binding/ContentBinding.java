package app.binding;

import android.view.View;

import app.databinding.BaseBinding;
import app.databinding.BindingComponent;

/**
 * Base that wraps one included two-text binding.
 */
public abstract class ContentBinding extends BaseBinding {

  public final TwoTextBinding3 content;

  public ContentBinding(BindingComponent bindingComponent, View root, TwoTextBinding3 content) {
    // One observed field, the included content binding.
    super(1, root, bindingComponent);
    this.content = content;
  }
}
