/*
 * Abstract binding whose constructor takes the field count first and reorders it into
 * ViewDataBinding's component, root, count order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IndexedViewBinding extends ViewDataBinding {
  public IndexedViewBinding(int localFieldCount, View root, Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }
}
