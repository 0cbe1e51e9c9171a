/*
 * Stores the four views of an avatar item row in final fields; there are no included bindings, so
 * the base class gets a local field count of 0.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarItemBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView nameText;
    public final CircleImageView avatarImage;
    public final TextView subtitleText;

    /**
     * Arguments land by position: im, hd, img and text fill imageView, nameText, avatarImage and
     * subtitleText.
     */
    public AvatarItemBaseBinding(DataBindingComponent bindingComponent, View root, ImageView im, TextView hd, CircleImageView img, TextView text) {
        super(bindingComponent, root, 0);

        this.imageView = im;
        this.nameText = hd;

        this.avatarImage = img;
        this.subtitleText = text;
    }
}
