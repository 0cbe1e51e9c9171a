package app.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base binding that holds a single text view.
 */
public abstract class AbstractSingleTextBinding extends u5.i_2 {

    /**
     * Constant 0; nothing in this class reads it.
     */
    public static final int STATE_NONE = 0;
    public final TextView textView;

    public AbstractSingleTextBinding(u5.c_2 component, View root, TextView textView) {
        super(0, root, component);
        this.textView = textView;
    }
}
