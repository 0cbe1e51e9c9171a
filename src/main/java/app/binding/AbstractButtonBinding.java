/*
 * Keeps the text and button views of a layout in final fields. The data-binding base is created
 * with zero observed local fields, so nothing is watched for changes.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class AbstractButtonBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    public final TextView textView;
    public final Button button;

    public AbstractButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView textView, Button button) {
        super(bindingComponent, root, 0);
        this.textView = textView;
        this.button = button;
    }
}
