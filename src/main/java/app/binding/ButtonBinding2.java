package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that holds exactly one AppCompatButton.
 */
public abstract class ButtonBinding2 extends ViewDataBinding {
    public static final int INCLUDE_INDEX = 0;

    @NonNull
    public final AppCompatButton button;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public ButtonBinding2(DataBindingComponent component, View rootView, @NonNull AppCompatButton contentView) {
        super(component, rootView, INCLUDE_INDEX);
        this.button = contentView;
    }

}
