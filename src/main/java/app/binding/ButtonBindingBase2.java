/*
 * Base binding for a layout with a title TextView, a Button and a circular avatar image, which
 * subclasses receive already resolved. It passes 0 observed local fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ButtonBindingBase2 extends ViewDataBinding {

  public static final int defaultValue = 0;
  /**
   * Each view reference is final and set once from the constructor arguments.
   */
  public final TextView titleView;

  public final Button actionButton;

  public final CircleImageView avatarView;

  public ButtonBindingBase2(DataBindingComponent bindingComponent, View root,
      TextView titleView, Button actionButton, CircleImageView avatarView) {
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.avatarView = avatarView;
  }
}
