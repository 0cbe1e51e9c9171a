/*
 * Holds a row container with a label text view and a value text view for subclasses, and observes
 * no fields. layoutVersion is fixed at 0.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextLinearBindingBase extends ViewDataBinding {
    public static final int layoutVersion;
    public final TextView labelView;
    public final LinearLayout rowContainer;
    public final TextView valueView;

    static {
        layoutVersion = 0;
    }

    /**
     * Takes the root view first and the component last. super receives the component first, with 0
     * observed fields.
     */
    public TextLinearBindingBase(View view, LinearLayout rowContainer, TextView labelView, TextView valueView, DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        this.labelView = labelView;
        this.valueView = valueView;
        this.rowContainer = rowContainer;
    }
}
