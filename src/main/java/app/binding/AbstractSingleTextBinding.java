/*
 * Base binding holding one text view for a layout that registers no observable fields, with the
 * view fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class AbstractSingleTextBinding extends androidx.databinding.ViewDataBinding {

    public static final int STATE_NONE = 0;
    public final TextView textView;

    public AbstractSingleTextBinding(androidx.databinding.DataBindingComponent component, View root, TextView textView) {
        super(component, root, 0);
        this.textView = textView;
    }
}
