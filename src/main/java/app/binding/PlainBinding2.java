/*
 * Abstract binding with no views of its own; a subclass chooses how many observed fields the
 * superclass tracks.
 */
package app.binding;

import android.view.View;

public abstract class PlainBinding2 extends androidx.databinding.ViewDataBinding {
  public static final int NO_ID = 0;
  public PlainBinding2(int fieldLength, View root, Object bindingComponent) {
    super(bindingComponent, root, fieldLength);
  }
}
