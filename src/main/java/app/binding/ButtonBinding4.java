/*
 * Abstract binding that exposes one AppCompatButton and observes no fields, so it passes a local
 * field count of 0 to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Single button.
 *
 */
public abstract class ButtonBinding4 extends ViewDataBinding {
  /**
   * Fixed at 0 by the static block.
   */
  public static final int DEFAULT_ID;
  public final AppCompatButton buttonView;

  static {
    DEFAULT_ID = 0;
  }

  public ButtonBinding4(DataBindingComponent bindingComponent, View root, AppCompatButton buttonView) {
    super(bindingComponent, root, 0);
    this.buttonView = buttonView;
  }
}
