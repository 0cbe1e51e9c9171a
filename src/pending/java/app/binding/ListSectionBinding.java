package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Abstract binding exposing a single list layout.
 */
public abstract class ListSectionBinding extends u5.i_2 {
    public final LinearLayout listLayout;

    public ListSectionBinding(u5.c_2 _bindingComponent, View _root, LinearLayout listLayout) {
        super(0, _root, _bindingComponent);
        this.listLayout = listLayout;
    }
}
