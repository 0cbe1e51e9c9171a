/*
 * Abstract binding base that keeps one TextView in labelText and reserves no observed-field slots
 * in ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

public abstract class SingleTextBinding3 extends androidx.databinding.ViewDataBinding {

    public final TextView labelText;

    public SingleTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 0);
        this.labelText = textView;
    }
}
