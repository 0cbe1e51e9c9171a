package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that holds two buttons.
 */
public abstract class TwoButtonBinding extends ViewDataBinding {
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
    public TwoButtonBinding(DataBindingComponent component, View rootView,
                            @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton
    ) {
        // Passes INCLUDE_INDEX, which is 0, as the first ViewDataBinding argument.
        super(component, rootView, INCLUDE_INDEX);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public boolean dirty;

}
