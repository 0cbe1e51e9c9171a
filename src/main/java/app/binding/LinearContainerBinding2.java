/*
 * Keeps a final reference to a single LinearLayout container, with no observed fields and no
 * binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearContainerBinding2 extends androidx.databinding.ViewDataBinding {
  public final LinearLayout container;

  public LinearContainerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      LinearLayout container) {
    super(bindingComponent, root, 0);
    this.container = container;
  }
}
