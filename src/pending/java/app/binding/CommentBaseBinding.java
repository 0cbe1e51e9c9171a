package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import u5.c_2;
import u5.i_2;

/**
 * Base binding holding a divider, a comment input, an avatar and a loader.
 */
public abstract class CommentBaseBinding extends i_2 {

    public final View divider;
    public final EditText editText;
    public final CircleImageView avatarImage;
    public final ProgressBar progressBar;

    public CommentBaseBinding(c_2 bindingComponent, View root, View dv1, EditText bar, CircleImageView img, ProgressBar loader) {
        // Zero observed fields are passed.
        super(0, root, bindingComponent);

        this.divider = dv1;
        this.editText = bar;
        this.avatarImage = img;
        this.progressBar = loader;

    }
}
