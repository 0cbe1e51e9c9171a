/*
 * Abstract binding that exposes a screen's toolbar as a public field and tracks no observable
 * fields, passing 0 to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarActivityBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public ToolbarActivityBinding(DataBindingComponent component, View root, Toolbar toolbar) {
    super(component, root, 0);
    this.toolbar = toolbar;
  }
}
