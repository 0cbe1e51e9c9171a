/*
 * Holds a bar of five ImageButtons plus a nested CounterControlBinding exposed as the menu view,
 * all passed in by a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

public abstract class ImageButtonBarBinding extends androidx.databinding.ViewDataBinding {
  public final ImageButton firstButton;

  public final CounterControlBinding menuView;

  public final ImageButton secondButton;

  public final ImageButton thirdButton;

  public final ImageButton fourthButton;

  public final ImageButton fifthButton;

  public ImageButtonBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      ImageButton firstButton, CounterControlBinding menuView, ImageButton secondButton,
      ImageButton thirdButton, ImageButton fourthButton, ImageButton fifthButton) {
    // Reserves one observable local field, in step with the one nested binding, menuView. The five
    // buttons are plain views.
    super(bindingComponent, root, 1);
    this.firstButton = firstButton;
    this.menuView = menuView;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.fifthButton = fifthButton;
  }
}
