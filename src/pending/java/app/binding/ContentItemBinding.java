package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import u5.c_2;
import u5.i_2;

/**
 * Binding that wraps a single included TwoTextBinding3.
 */
public abstract class ContentItemBinding extends i_2 {

    @NonNull
    public final TwoTextBinding3 contentItem;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public ContentItemBinding(c_2 component, View rootView, @NonNull TwoTextBinding3 contentItem) {
        // Passes 1 as the first i_2 argument, as the other bindings with an include do.
        super(1, rootView, component);
        this.contentItem = contentItem;
    }

}
