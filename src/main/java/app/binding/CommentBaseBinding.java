/*
 * Keeps direct references to the divider, edit text, avatar image and progress bar of a comment
 * input layout, with zero local fields because nothing is observed.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommentBaseBinding extends ViewDataBinding {

    public final View divider;
    public final EditText editText;
    public final CircleImageView avatarImage;
    public final ProgressBar progressBar;

    /**
     * Parameters map in order: dv1, bar, img and loader become divider, editText, avatarImage and
     * progressBar.
     */
    public CommentBaseBinding(DataBindingComponent bindingComponent, View root, View dv1, EditText bar, CircleImageView img, ProgressBar loader) {
        super(bindingComponent, root, 0);

        this.divider = dv1;
        this.editText = bar;
        this.avatarImage = img;
        this.progressBar = loader;

    }
}
