/*
 * Holds a user row's name text and circular avatar image and passes the component and root to the
 * base binding with zero observed local fields; the last constructor argument becomes avatarImage.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserItemBinding2 extends ViewDataBinding {
	public final TextView nameText;
	public final CircleImageView avatarImage;
	public UserItemBinding2(final DataBindingComponent bindingComponent, final View root, final TextView nameText, final CircleImageView circleImageView) {
		super(bindingComponent, root, 0);
		this.nameText = nameText;
		this.avatarImage = circleImageView;
	}
}
