/*
 * Holds a title, a subtitle and a divider view for subclasses. The divider is a plain View, and
 * passing 0 to ViewDataBinding means no fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextViewBindingBase extends ViewDataBinding {
    public final View dividerView;
    public final TextView subtitleView;
    public final TextView titleView;

    public TwoTextViewBindingBase(DataBindingComponent bindingComponent, View view, TextView titleView, TextView subtitleView, View dividerView) {
        super(bindingComponent, view, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }
}
