package app.binding;

import android.view.View;
import android.widget.ImageButton;

/**
 * Two image buttons. Their order decides which is left and which is right.
 */
public abstract class ImageButtonsBindingBase extends u5.i_2 {
  public final ImageButton leftButton;

  public final ImageButton rightButton;

  public ImageButtonsBindingBase(u5.c_2 bindingComponent, View root_,
      ImageButton leftButton, ImageButton rightButton) {
    // Passes 0 because there are no included child bindings.
    super( 0, root_, bindingComponent );
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  public static final int LEFT = 0;
}
