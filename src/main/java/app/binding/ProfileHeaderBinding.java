/*
 * Abstract base holding five views as public final fields set once in the constructor for concrete
 * subclasses to use: an ImageView, three TextViews and a CircleImageView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView nameTextView;
    public final TextView subNameTextView;
    public final TextView questionCountTextView;
    public final CircleImageView userItemContainer;

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View view, ImageView imageView, TextView nameTextView, TextView subNameTextView, TextView questionCountTextView, CircleImageView userItemContainer) {
        // A local field count of 0 means this binding observes no fields.
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.subNameTextView = subNameTextView;
        this.questionCountTextView = questionCountTextView;
        this.userItemContainer = userItemContainer;
    }
}
