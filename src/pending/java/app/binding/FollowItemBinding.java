package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.data.entity.FollowEntity;
import com.bratetra.alrovio.util.customView.UserNameTextView;

import app.databinding.BaseBinding;
import app.databinding.BindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for a follow list row.
 */
public abstract class FollowItemBinding extends BaseBinding {

  public final ConstraintLayout rootLayout;
  public final UserNameTextView userName;
  public final AppCompatImageView iconView;
  public final CircleImageView avatar;

  /**
   * This is a plain field with no setter here, so assigning it does not trigger a rebind.
   */
  public FollowEntity follow;
  public FollowItemBinding(BindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, AppCompatImageView iconView, CircleImageView avatar,
      UserNameTextView userName) {
    // Zero observed fields.
    super(0, root, bindingComponent);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.avatar = avatar;
    this.userName = userName;
  }
}
