package app.binding;

import android.view.View;
import android.widget.Button;

/**
 * Holds a single action button.
 */
public abstract class ButtonBindingBase extends u5.i_2 {
  public final Button actionButton;

  public ButtonBindingBase(u5.c_2 bindingComponent, View root_, Button actionButton) {
    // Passes 0 because there are no included bindings.
    super( 0, root_, bindingComponent );
    this.actionButton = actionButton;
  }
}
