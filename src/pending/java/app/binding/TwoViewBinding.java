package app.binding;

import android.view.View;
import android.widget.TextView;

import u5.c_2;
import u5.i_2;

/**
 * Abstract base that keeps one extra view and one label beside the root view handed to the base
 * constructor.
 */
public abstract class TwoViewBinding extends i_2 {
    public final View container;
    public final TextView label;

    public TwoViewBinding(c_2 bindingComponent, View view, View view2, TextView textView) {
        // The leading 0 is passed to the base constructor unchanged; both extra views are stored
        // exactly as given, with no null check.
        super(0, view, bindingComponent);
        this.container = view2;
        this.label = textView;
    }
}
