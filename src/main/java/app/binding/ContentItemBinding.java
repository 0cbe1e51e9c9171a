package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that wraps a single included TwoTextBinding3.
 */
public abstract class ContentItemBinding extends ViewDataBinding {

    @NonNull
    public final TwoTextBinding3 contentItem;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public ContentItemBinding(DataBindingComponent component, View rootView, @NonNull TwoTextBinding3 contentItem) {
        // Passes 1 as the first ViewDataBinding argument, as the other bindings with an include do.
        super(component, rootView, 1);
        this.contentItem = contentItem;
    }

}
