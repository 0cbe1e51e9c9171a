/*
 * Holds a divider View and a TextView for a header-style row; nothing is observed, so the base
 * class receives a local field count of 0 and the constructor only stores the two views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DividerTextBaseBinding extends ViewDataBinding {
    public static final int defaultViewId = 0;

    public final View divider;
    public final TextView textView;

    public DividerTextBaseBinding(DataBindingComponent bindingComponent, View root, View ln, TextView header) {
        super(bindingComponent, root, 0);

        this.divider = ln;
        this.textView = header;
    }
}
