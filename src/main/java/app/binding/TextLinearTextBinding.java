/*
 * Abstract binding base holding a label, a linear content layout and a value text, with no
 * observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class TextLinearTextBinding extends androidx.databinding.ViewDataBinding {

    public final TextView labelText;

    public final LinearLayout contentLayout;

    public final TextView valueText;

    public static final int sLabelCount = 0;

    /**
     * The argument order differs from the field order: the LinearLayout comes before both
     * TextViews, and the binding component comes last.
     */
    public TextLinearTextBinding(View view, LinearLayout linearLayout, TextView textView, TextView textView2, androidx.databinding.DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        this.labelText = textView;
        this.contentLayout = linearLayout;
        this.valueText = textView2;
    }
}
