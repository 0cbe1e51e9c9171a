/*
 * Stores the one AppCompatButton of a layout for subclasses and registers zero local fields with
 * ViewDataBinding, so nothing is observed.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public abstract class ButtonBase extends androidx.databinding.ViewDataBinding {
    public static final int defaultTag = 0;
    public final AppCompatButton button;

    public ButtonBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, AppCompatButton button) {
        super(dataBindingComponent, view, 0);
        this.button = button;
    }
}
