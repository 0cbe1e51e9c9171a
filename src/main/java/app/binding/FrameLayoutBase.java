/*
 * Stores one FrameLayout container for subclasses and passes a local field count of 0, so
 * ViewDataBinding observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameLayoutBase extends androidx.databinding.ViewDataBinding {
    public final FrameLayout container;

    public FrameLayoutBase(androidx.databinding.DataBindingComponent dataBindingComponent, View view, FrameLayout container) {
        super(dataBindingComponent, view, 0);
        this.container = container;
    }
}
