/*
 * Base binding for a layout with one text view and one circular image. It keeps both as final
 * fields and registers no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextCircleImageBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final TextView title;
    public static final int noneFlag = 0;

    /**
     * The text view comes before the image in the parameter list and is stored as title, while the
     * image becomes avatar.
     */
    public TextCircleImageBinding(DataBindingComponent bindingComponent, View view, TextView textView, CircleImageView circleImageView) {
        super(bindingComponent, view, 0);
        this.title = textView;
        this.avatar = circleImageView;
    }
}
