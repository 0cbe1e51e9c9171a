package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Base exposing a single AppCompatButton, with 0 as the first superclass argument.
 */
public abstract class ButtonBase extends u5.i_2 {
    public static final int defaultTag = 0;
    public final AppCompatButton button;

    public ButtonBase(u5.c_2 dataBindingComponent, View view, AppCompatButton button) {
        super(0, view, dataBindingComponent);
        this.button = button;
    }
}
