/*
 * Abstract ViewDataBinding base whose constructor forwards a field count, a root view and a
 * component object to the superclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
  public ViewBindingBase(int localFieldCount, View root, Object bindingComponent) {
    super(localFieldCount, root, bindingComponent);
  }
}
