/*
 * Abstract binding for a user name block: a container, an avatar image, a CircleImageView profile
 * image, an info layout and a UserNameTextView. It observes no fields, so the local field count is
 * 0. The constructor stores each view in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bratetra.alrovio.util.customView.UserNameTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserNameBinding extends ViewDataBinding {
  public final FrameLayout containerLayout;
  public final AppCompatImageView avatarImage;
  public final LinearLayout infoLayout;
  /**
   * From the hdodenhof CircleImageView library, which draws its image cropped to a circle.
   */
  public final CircleImageView profileImage;
  public final UserNameTextView userNameView;

  public UserNameBinding(DataBindingComponent bindingComponent, View root, FrameLayout containerLayout,
      AppCompatImageView avatarImage, LinearLayout infoLayout, CircleImageView profileImage,
      UserNameTextView userNameView) {
    super(bindingComponent, root, 0);
    this.containerLayout = containerLayout;
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.profileImage = profileImage;
    this.userNameView = userNameView;
  }
}
