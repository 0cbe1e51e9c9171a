/*
 * Base binding that stores a container view and a text label, with no observable fields
 * registered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoViewBinding extends ViewDataBinding {
    public final View container;
    public final TextView label;

    /**
     * view2 is stored as container, separate from the root view passed first.
     */
    public TwoViewBinding(DataBindingComponent bindingComponent, View view, View view2, TextView textView) {
        super(bindingComponent, view, 0);
        this.container = view2;
        this.label = textView;
    }
}
