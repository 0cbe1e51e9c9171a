package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base exposing an inner RelativeLayout as root, separate from the layout root view.
 */
public abstract class AbstractRootBinding extends u5.i_2 {
    public final RelativeLayout root;

    public AbstractRootBinding(u5.c_2 bindingComponent, View root, RelativeLayout root2) {
        super(0, root, bindingComponent);
        this.root = root2;
    }
}
