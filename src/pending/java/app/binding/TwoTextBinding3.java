package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for two text views with no observed fields.
 */
public abstract class TwoTextBinding3 extends u5.i_2 {

    public final TextView firstText;

    public final TextView secondText;

    public TwoTextBinding3(u5.c_2 bindingComponent, View view, TextView textView, TextView textView2) {
        super(0, view, bindingComponent);
        this.firstText = textView;
        this.secondText = textView2;
    }
}
