/*
 * Abstract holder for a list row with a circular avatar, a name text, a subtitle text and a
 * divider, all found by the caller and passed in; it registers zero observable fields with the
 * parent binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarRowBinding extends ViewDataBinding {

  public final CircleImageView avatar;
  public final TextView nameView;
  public final TextView subtitle;
  public final View divider;

  public AvatarRowBinding(DataBindingComponent bindingComponent, View root, TextView nameView,
      View divider, TextView subtitle, CircleImageView avatar) {
    super(bindingComponent, root, 0);
    this.nameView = nameView;
    this.divider = divider;
    this.subtitle = subtitle;
    this.avatar = avatar;
  }
}
