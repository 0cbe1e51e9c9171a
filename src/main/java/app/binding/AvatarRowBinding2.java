/*
 * Holds direct references to the five views of an avatar row: an icon, a container, a circular
 * avatar, a name label and a separate rootView kept alongside the binding root. It declares no
 * observed fields and no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarRowBinding2 extends androidx.databinding.ViewDataBinding {
  public final ImageView iconView;

  public final LinearLayout container;

  public final CircleImageView avatarView;

  public final TextView nameView;

  public final View rootView;

  public AvatarRowBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, View rootView,
      ImageView iconView, LinearLayout container, CircleImageView avatarView, TextView nameView) {
    super(bindingComponent, root, 0);
    this.rootView = rootView;
    this.iconView = iconView;
    this.container = container;
    this.avatarView = avatarView;
    this.nameView = nameView;
  }
}
