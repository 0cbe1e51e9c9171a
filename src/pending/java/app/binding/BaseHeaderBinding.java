package app.binding;

import android.view.View;

import u5.i_2;

/**
 * DEFAULT_VALUE is always 0 and nothing here reads it.
 */
public abstract class BaseHeaderBinding extends i_2 {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseHeaderBinding(int fieldCount, View root, Object component) {
    super(fieldCount, root, component);
  }
}
