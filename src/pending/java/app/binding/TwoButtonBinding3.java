package app.binding;

import android.view.View;
import android.widget.Button;

/**
 * Holds two buttons, and passes a field count of 0 because nothing is observed.
 */
public abstract class TwoButtonBinding3 extends u5.i_2 {
  public static final int NO_ID = 0;
  public final Button leftButton;
  public final Button rightButton;
  public TwoButtonBinding3(u5.c_2 bindingComponent, View root, Button leftButton, Button rightButton) {
    super(0, root, bindingComponent);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }
}
