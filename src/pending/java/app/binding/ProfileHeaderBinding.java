package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import u5.c_2;
import u5.i_2;

/**
 * Holds the image, three text views and circular image of its layout, each set once.
 */
public abstract class ProfileHeaderBinding extends i_2 {

    public final ImageView imageView;
    public final TextView nameTextView;
    public final TextView subNameTextView;
    public final TextView questionCountTextView;
    public final CircleImageView userItemContainer;

    public ProfileHeaderBinding(c_2 bindingComponent, View view, ImageView imageView, TextView nameTextView, TextView subNameTextView, TextView questionCountTextView, CircleImageView userItemContainer) {
        super(0, view, bindingComponent);
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.subNameTextView = subNameTextView;
        this.questionCountTextView = questionCountTextView;
        this.userItemContainer = userItemContainer;
    }
}
