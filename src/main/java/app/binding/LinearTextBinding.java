/*
 * Abstract base pairing a linear container with a text label for layouts that bind them directly,
 * declaring no observable fields to the parent binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView label;

    public LinearTextBinding(DataBindingComponent bindingComponent, View view, LinearLayout container, TextView label) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.label = label;
    }
}
