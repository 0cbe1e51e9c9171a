package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding for two side-by-side linear layouts, with no observed fields and no variables.
 */
public abstract class TwoLinearBinding extends u5.i_2 {

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public TwoLinearBinding(u5.c_2 bindingComponent, View view, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(0, view, bindingComponent);
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
    }
}
