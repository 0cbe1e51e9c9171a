/*
 * Keeps one button of a bound layout as a final field set at construction, and passes 0 observable
 * local fields to the base.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

public abstract class ButtonBindingBase extends androidx.databinding.ViewDataBinding {
  public final Button actionButton;

  public ButtonBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_, Button actionButton) {
    super(bindingComponent, root_, 0);
    this.actionButton = actionButton;
  }
}
