/*
 * Abstract binding that stores three Button fields once in its constructor. With no observed
 * fields, it gives ViewDataBinding a local field count of 0.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Three buttons.
 *
 */
public abstract class ThreeButtonBinding extends ViewDataBinding {
  /**
   * Fixed at 0 by the static block and, being final, never reassigned.
   */
  public static final int DEFAULT_ID;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  static {
    DEFAULT_ID = 0;
  }

  public ThreeButtonBinding(DataBindingComponent bindingComponent, View root, Button firstButton,
      Button secondButton, Button thirdButton) {
    super(bindingComponent, root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }
}
