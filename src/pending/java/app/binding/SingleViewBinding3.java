package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import u5.c_2;
import u5.i_2;

/**
 * Binding that wraps one included ToolbarActivityBinding.
 */
public abstract class SingleViewBinding3 extends i_2 {

    @NonNull
    public final ToolbarActivityBinding includedBinding;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public SingleViewBinding3(@NonNull c_2 component, @NonNull View rootView,
                              @NonNull ToolbarActivityBinding includedBinding
    ) {
        // Passes 1 as the first i_2 argument, as the other bindings with an include do.
        super(1, rootView, component);
        this.includedBinding = includedBinding;
    }

}
