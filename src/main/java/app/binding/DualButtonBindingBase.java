/*
 * Keeps a title, a subtitle and two buttons from one layout for subclasses. It observes no fields,
 * so 0 goes to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBindingBase extends ViewDataBinding {
    public static final int layoutVersion;
    public final AppCompatButton leftButton;
    public final AppCompatButton rightButton;
    public final TextView subtitleView;
    public final TextView titleView;

    static {
        layoutVersion = 0;
    }

    /**
     * The root view comes first and the binding component last, which is the reverse of the order
     * ViewDataBinding takes, so super receives them swapped back.
     */
    public DualButtonBindingBase(View view, TextView titleView, TextView subtitleView, AppCompatButton leftButton, AppCompatButton rightButton, DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        this.leftButton = leftButton;
        this.titleView = titleView;
        this.rightButton = rightButton;
        this.subtitleView = subtitleView;
    }
}
