package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import u5.c_2;
import u5.i_2;

/**
 * Binding that holds exactly one AppCompatButton.
 */
public abstract class ButtonBinding2 extends i_2 {
    public static final int INCLUDE_INDEX = 0;

    @NonNull
    public final AppCompatButton button;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public ButtonBinding2(c_2 component, View rootView, @NonNull AppCompatButton contentView) {
        super(INCLUDE_INDEX, rootView, component);
        this.button = contentView;
    }

}
