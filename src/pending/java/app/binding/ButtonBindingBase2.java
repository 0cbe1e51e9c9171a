package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import binding.BaseBinding;
import binding.BindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base holding a title, an action button and an avatar; it observes no fields.
 */
public abstract class ButtonBindingBase2 extends BaseBinding {

  public static final int defaultValue = 0;
  public final TextView titleView;

  public final Button actionButton;

  public final CircleImageView avatarView;

  public ButtonBindingBase2(BindingComponent bindingComponent, View root,
      TextView titleView, Button actionButton, CircleImageView avatarView) {
    // 0 is passed because this base observes no fields.
    super(0, root, bindingComponent);
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.avatarView = avatarView;
  }
}
