package app.binding;

import android.view.View;
import android.widget.TextView;

import runtime.BindingComponent;
import runtime.ViewDataBinding;

/**
 * Base exposing one text view for a plain text item.
 */
public abstract class TextItemBindingBase extends ViewDataBinding {
    public final TextView textView;

    public TextItemBindingBase(BindingComponent bindingComponent, View view, TextView textView) {
        // The binding registers no observable fields.
        super(0, view, bindingComponent);
        this.textView = textView;
    }
}
