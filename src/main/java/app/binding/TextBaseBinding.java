/*
 * Holds a single TextView as a final field; nothing is observed, so a local field count of 0 goes
 * to the base class.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
    public static final int defaultViewId = 0;

    public final TextView textView;

    public TextBaseBinding(DataBindingComponent bindingComponent, View root, TextView textPlaceholder) {
        super(bindingComponent, root, 0);
        this.textView = textPlaceholder;
    }
}
