package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Base with a TextView and a Button; DEFAULT_INDEX is not read in this class.
 */
public abstract class AbstractButtonBinding extends u5.i_2 {
    public static final int DEFAULT_INDEX = 0;

    public final TextView textView;
    public final Button button;

    public AbstractButtonBinding(u5.c_2 bindingComponent, View root, TextView textView, Button button) {
        super(0, root, bindingComponent);
        this.textView = textView;
        this.button = button;
    }
}
