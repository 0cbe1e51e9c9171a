package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import u5.c_2;
import u5.i_2;

/**
 * Base binding holding an image, a name, an avatar and a subtitle.
 */
public abstract class AvatarItemBaseBinding extends i_2 {

    public final ImageView imageView;
    public final TextView nameText;
    public final CircleImageView avatarImage;
    public final TextView subtitleText;

    public AvatarItemBaseBinding(c_2 bindingComponent, View root, ImageView im, TextView hd, CircleImageView img, TextView text) {
        // Zero observed fields are passed; hd becomes the name text.
        super(0, root, bindingComponent);

        this.imageView = im;
        this.nameText = hd;

        this.avatarImage = img;
        this.subtitleText = text;
    }
}
