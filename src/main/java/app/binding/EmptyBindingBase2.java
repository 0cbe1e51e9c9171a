/*
 * Abstract ViewDataBinding base that only forwards its arguments.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase2 extends ViewDataBinding {

  public static final int defaultValue = 0;

  /**
   * Takes the field count first and the component last, then reorders them for the superclass.
   */
  public EmptyBindingBase2(int localFieldCount, View root,
      Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }
}
