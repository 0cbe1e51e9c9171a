package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that wraps one included ToolbarActivityBinding.
 */
public abstract class SingleViewBinding3 extends ViewDataBinding {

    @NonNull
    public final ToolbarActivityBinding includedBinding;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public SingleViewBinding3(@NonNull DataBindingComponent component, @NonNull View rootView,
                              @NonNull ToolbarActivityBinding includedBinding
    ) {
        // Passes 1 as the first ViewDataBinding argument, as the other bindings with an include do.
        super(component, rootView, 1);
        this.includedBinding = includedBinding;
    }

}
