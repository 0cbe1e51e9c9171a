/*
 * Abstract base holding an icon with title and subtitle texts; the constructor takes the view
 * arguments in icon, title, subtitle order and tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextIconBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;

    public TextIconBinding(View view, ImageView icon, TextView titleText, TextView subtitleText, DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
    }
}
