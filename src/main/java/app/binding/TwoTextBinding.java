/*
 * Abstract base keeping a title and a subtitle text view for a layout, with a defaultId constant
 * of 0 and no observable fields registered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public static final int defaultId = 0;
    public final TextView subtitle;
    public final TextView title;

    public TwoTextBinding(DataBindingComponent bindingComponent, View view, TextView title, TextView subtitle) {
        super(bindingComponent, view, 0);
        this.title = title;
        this.subtitle = subtitle;
    }
}
