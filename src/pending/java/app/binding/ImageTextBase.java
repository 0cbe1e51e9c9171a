package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base with an icon and a title, plus mutable position, expanded and selected fields. Note that
 * the view comes first in the constructor, not the component.
 */
public abstract class ImageTextBase extends u5.i_2 {
    public int position;
    public boolean expanded;
    public final TextView title;
    public final ImageView icon;
    public boolean selected;

    public ImageTextBase(View view, ImageView icon, TextView title, u5.c_2 dataBindingComponent) {
        super(0, view, dataBindingComponent);
        this.title = title;
        this.icon = icon;
    }
}
