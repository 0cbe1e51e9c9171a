package app.binding;

import android.view.View;
import android.widget.TextView;

import u5.c_2;
import u5.i_2;

public abstract class TwoTextViewBinding extends i_2 {
    /**
     * Public constant equal to 0.
     */
    public static final int noneFlag = 0;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Passes 0 and the root view to the base constructor; title and subtitle are stored in that
     * order, with no null check.
     */
    public TwoTextViewBinding(c_2 bindingComponent, View view, TextView textView, TextView textView2) {
        super(0, view, bindingComponent);
        this.title = textView;
        this.subtitle = textView2;
    }
}
