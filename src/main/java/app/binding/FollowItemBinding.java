/*
 * Abstract holder for a follow-list row with a root layout, a circular avatar, an icon and a
 * user-name text view, plus the FollowEntity it shows. The views come in through the constructor,
 * and zero observable fields are registered.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.data.entity.FollowEntity;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FollowItemBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;
  public final UserNameTextView userName;
  public final AppCompatImageView iconView;
  public final CircleImageView avatar;

  /**
   * Set by direct assignment; nothing in this class marks bindings dirty when it changes.
   */
  public FollowEntity follow;
  public FollowItemBinding(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, AppCompatImageView iconView, CircleImageView avatar,
      UserNameTextView userName) {
    super(bindingComponent, root, 0);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.avatar = avatar;
    this.userName = userName;
  }
}
