package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Abstract binding exposing a footer list layout.
 */
public abstract class ListFooterBinding extends u5.i_2 {
    public final LinearLayout listLayout;

    public ListFooterBinding(u5.c_2 _bindingComponent, View _root, LinearLayout listLayout) {
        super(0, _root, _bindingComponent);
        this.listLayout = listLayout;
    }
}
