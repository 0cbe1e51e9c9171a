/*
 * Holds a layout's left and right image buttons as final fields assigned at construction, and
 * passes 0 observable local fields to the base.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

public abstract class ImageButtonsBindingBase extends androidx.databinding.ViewDataBinding {
  public final ImageButton leftButton;

  public final ImageButton rightButton;

  public ImageButtonsBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root_,
      ImageButton leftButton, ImageButton rightButton) {
    super(bindingComponent, root_, 0);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  public static final int LEFT = 0;
}
