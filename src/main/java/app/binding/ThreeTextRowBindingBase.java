/*
 * Holds a linear container with title, subtitle and count text views for subclasses. 0 goes to
 * ViewDataBinding, so no fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextRowBindingBase extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView countText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Parameters follow the order container, title, subtitle, count, and each is stored unchanged
     * in the field of the same name.
     */
    public ThreeTextRowBindingBase(DataBindingComponent bindingComponent, View view, LinearLayout container, TextView titleText, TextView subtitleText, TextView countText) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }
}
