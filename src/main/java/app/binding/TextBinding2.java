package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that holds exactly one TextView.
 */
public abstract class TextBinding2 extends ViewDataBinding {
    public static final int INCLUDE_INDEX = 0;

    @NonNull
    public final TextView text;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public TextBinding2(@NonNull DataBindingComponent component, @NonNull View rootView,
                        @NonNull TextView contentView
    ) {
        super(component, rootView, INCLUDE_INDEX);
        this.text = contentView;
    }

}
