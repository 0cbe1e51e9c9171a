package app.binding;

import android.view.View;

import u5.c_2;
import u5.i_2;

/**
 * Abstract base that keeps one extra view beside the root view.
 */
public abstract class SingleViewBinding4 extends i_2 {
    public final View root;

    public SingleViewBinding4(c_2 bindingComponent, View view, View view2) {
        // 0 is passed through unchanged; the view is stored without a null check.
        super(0, view, bindingComponent);
        this.root = view2;
    }
}
