package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for a single linear container; it observes no fields.
 */
public abstract class LinearContainerBinding2 extends u5.i_2 {
  public final LinearLayout container;

  public LinearContainerBinding2(u5.c_2 bindingComponent, View root,
      LinearLayout container) {
    super(0, root, bindingComponent);
    this.container = container;
  }
}
