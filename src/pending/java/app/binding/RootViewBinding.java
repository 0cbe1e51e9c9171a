package app.binding;

import android.view.View;

/**
 * Binding that holds one root view and observes no fields.
 */
public abstract class RootViewBinding extends u5.i_2 {
  public final View rootView;

  public RootViewBinding(u5.c_2 bindingComponent, View root, View rootView) {
    super(0, root, bindingComponent);
    this.rootView = rootView;
  }
}
