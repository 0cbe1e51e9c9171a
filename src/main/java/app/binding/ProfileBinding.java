/*
 * Holds the views of a profile block: name and subtitle text, an action button and a circular
 * avatar image. It passes the component and root to the base binding with no observed local
 * fields; the last constructor argument becomes avatarImage.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBinding extends ViewDataBinding {
	public static final int DEFAULT_INDEX = 0;
	public final TextView nameText;
	public final AppCompatButton actionButton;
	public final TextView subtitleText;
	public final CircleImageView avatarImage;
	public ProfileBinding(final DataBindingComponent bindingComponent, final View view, final TextView nameText, final AppCompatButton actionButton, final TextView subtitleText, final CircleImageView circleImageView) {
		super(bindingComponent, view, 0);
		this.nameText = nameText;
		this.actionButton = actionButton;
		this.subtitleText = subtitleText;
		this.avatarImage = circleImageView;
	}
}
