package app.binding;

import android.view.View;
import android.widget.Button;

/**
 * Holds two buttons, and passes a field count of 0 because nothing is observed.
 */
public abstract class TwoButtonBinding3 extends androidx.databinding.ViewDataBinding {
  public static final int NO_ID = 0;
  public final Button leftButton;
  public final Button rightButton;
  public TwoButtonBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Button leftButton, Button rightButton) {
    super(bindingComponent, root, 0);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }
}
