/*
 * Abstract base that only reorders its constructor arguments for ViewDataBinding and exposes a
 * constant DEFAULT_VALUE of 0.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseHeaderBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseHeaderBinding(int fieldCount, View root, Object component) {
    super(component, root, fieldCount);
  }
}
