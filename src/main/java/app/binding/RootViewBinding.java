/*
 * Keeps one extra final reference, rootView, next to the binding root, with no observed fields.
 */
package app.binding;

import android.view.View;

public abstract class RootViewBinding extends androidx.databinding.ViewDataBinding {
  public final View rootView;

  public RootViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, View rootView) {
    super(bindingComponent, root, 0);
    this.rootView = rootView;
  }
}
