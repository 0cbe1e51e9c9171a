/*
 * Abstract binding that only holds a toolbar passed in by a subclass, with zero observed fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBinding6 extends androidx.databinding.ViewDataBinding {
  public final Toolbar toolbar;
  public ToolbarBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
    super(bindingComponent, root, 0);
    this.toolbar = toolbar;
  }
}
