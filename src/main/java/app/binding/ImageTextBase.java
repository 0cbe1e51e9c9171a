/*
 * Stores an icon and a title for subclasses, plus mutable position, expanded and selected fields
 * that start at 0 and false. Its constructor takes the view first and the component last.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBase extends androidx.databinding.ViewDataBinding {
    public int position;
    public boolean expanded;
    public final TextView title;
    public final ImageView icon;
    public boolean selected;

    public ImageTextBase(View view, ImageView icon, TextView title, androidx.databinding.DataBindingComponent dataBindingComponent) {
        super(dataBindingComponent, view, 0);
        this.title = title;
        this.icon = icon;
    }
}
