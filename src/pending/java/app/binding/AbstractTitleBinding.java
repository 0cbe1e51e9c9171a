package app.binding;

import android.view.View;
import android.widget.TextView;

import u5.c_2;
import u5.i_2;

/**
 * Base holding the title view; it declares no observable fields (count 0).
 */
public abstract class AbstractTitleBinding extends i_2 {
    public final TextView title;

    public AbstractTitleBinding(c_2 bindingComponent, View root, TextView title) {
        super(0, root, bindingComponent);
        this.title = title;
    }
}
