package app.binding;

import android.view.View;
import android.widget.TextView;

import app.databinding.BaseBinding;
import app.databinding.BindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for a row with an avatar, name, subtitle and divider.
 */
public abstract class AvatarRowBinding extends BaseBinding {

  public final CircleImageView avatar;
  public final TextView nameView;
  public final TextView subtitle;
  public final View divider;

  /**
   * The parameter order (name, divider, subtitle, avatar) differs from the field order.
   */
  public AvatarRowBinding(BindingComponent bindingComponent, View root, TextView nameView,
      View divider, TextView subtitle, CircleImageView avatar) {
    super(0, root, bindingComponent);
    this.nameView = nameView;
    this.divider = divider;
    this.subtitle = subtitle;
    this.avatar = avatar;
  }
}
