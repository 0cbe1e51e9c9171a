package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import u5.c_2;
import u5.i_2;

/**
 * Binding that holds two buttons.
 */
public abstract class TwoButtonBinding extends i_2 {
    public static final int INCLUDE_INDEX = 0;

    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public TwoButtonBinding(c_2 component, View rootView,
                            @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton
    ) {
        // Passes INCLUDE_INDEX, which is 0, as the first i_2 argument.
        super(INCLUDE_INDEX, rootView, component);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public boolean dirty;

}
