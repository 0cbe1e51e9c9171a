package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Abstract binding exposing one relative container layout.
 */
public abstract class RelativeSectionBinding extends u5.i_2 {
    public final RelativeLayout containerLayout;

    public RelativeSectionBinding(u5.c_2 _bindingComponent, View _root, RelativeLayout containerLayout) {
        super(0, _root, _bindingComponent);
        this.containerLayout = containerLayout;
    }
}
