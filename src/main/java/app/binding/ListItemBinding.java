/*
 * Abstract holder for a list row inside a ConstraintLayout: an image, a title, a subtitle, a
 * divider and a constraint group.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding
{
    /**
     * Holds the root2 argument, not the root view given to the base class; the code does not tie
     * the two together.
     */
    public final ConstraintLayout root;

    public final View divider;

    public final AppCompatImageView imageView;

    public final Group group;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;


    public ListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout root2, View divider, AppCompatImageView imageView, Group group, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        // Registers no observed fields with the base class.
        super(bindingComponent, root, 0);
        this.root = root2;
        this.divider = divider;
        this.imageView = imageView;
        this.group = group;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
