package app.binding;

import android.view.View;
import android.widget.ImageButton;

/**
 * One observed field, for the nested menu binding among the image buttons.
 */
public abstract class ImageButtonBarBinding extends u5.i_2 {
  public final ImageButton firstButton;

  public final CounterControlBinding menuView;

  public final ImageButton secondButton;

  public final ImageButton thirdButton;

  public final ImageButton fourthButton;

  public final ImageButton fifthButton;

  public ImageButtonBarBinding(u5.c_2 bindingComponent, View root,
      ImageButton firstButton, CounterControlBinding menuView, ImageButton secondButton,
      ImageButton thirdButton, ImageButton fourthButton, ImageButton fifthButton) {
    super(1, root, bindingComponent);
    this.firstButton = firstButton;
    this.menuView = menuView;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }
}
