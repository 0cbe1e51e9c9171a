package app.binding;

import android.view.View;
import android.widget.TextView;

import u5.c_2;
import u5.i_2;

/**
 * Base binding holding a divider line and a header text.
 */
public abstract class DividerTextBaseBinding extends i_2 {
    public static final int defaultViewId = 0;

    public final View divider;
    public final TextView textView;

    public DividerTextBaseBinding(c_2 bindingComponent, View root, View ln, TextView header) {
        // Zero observed fields are passed.
        super(0, root, bindingComponent);

        this.divider = ln;
        this.textView = header;
    }
}
