/*
 * Abstract base storing one text label from a layout and registering no observable fields with the
 * framework.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public final TextView label;

    public TextBinding(DataBindingComponent bindingComponent, View view, TextView label) {
        super(bindingComponent, view, 0);
        this.label = label;
    }
}
