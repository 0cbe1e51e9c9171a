package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for a single label with no observed fields.
 */
public abstract class SingleTextBinding3 extends u5.i_2 {

    public final TextView labelText;

    public SingleTextBinding3(u5.c_2 bindingComponent, View view, TextView textView) {
        super(0, view, bindingComponent);
        this.labelText = textView;
    }
}
