package app.binding;

import android.view.View;
import android.widget.TextView;

import u5.c_2;
import u5.i_2;

/**
 * Base binding that holds a single TextView.
 */
public abstract class TextBaseBinding extends i_2 {
    public static final int defaultViewId = 0;

    public final TextView textView;

    public TextBaseBinding(c_2 bindingComponent, View root, TextView textPlaceholder) {
        // Zero observed fields are passed.
        super(0, root, bindingComponent);
        this.textView = textPlaceholder;
    }
}
