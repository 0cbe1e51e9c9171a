package app.binding;

import android.view.View;
import android.widget.TextView;

import databinding.BindingComponent;
import databinding.LayoutBinding;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for a user row with a name and a round avatar.
 */
public abstract class UserItemBinding2 extends LayoutBinding {
	public final TextView nameText;
	public final CircleImageView avatarImage;
	/**
	 * The circleImageView parameter ends up in avatarImage.
	 */
	public UserItemBinding2(final BindingComponent bindingComponent, final View root, final TextView nameText, final CircleImageView circleImageView) {
		super(0, root, bindingComponent);
		this.nameText = nameText;
		this.avatarImage = circleImageView;
	}
}
