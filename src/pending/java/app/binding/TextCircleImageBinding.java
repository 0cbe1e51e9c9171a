package app.binding;

import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import u5.c_2;
import u5.i_2;

public abstract class TextCircleImageBinding extends i_2 {
    public final CircleImageView avatar;
    public final TextView title;
    /**
     * Public constant equal to 0.
     */
    public static final int noneFlag = 0;

    /**
     * Note the argument order: the text view comes first, then the avatar. Neither is checked for
     * null.
     */
    public TextCircleImageBinding(c_2 bindingComponent, View view, TextView textView, CircleImageView circleImageView) {
        super(0, view, bindingComponent);
        this.title = textView;
        this.avatar = circleImageView;
    }
}
