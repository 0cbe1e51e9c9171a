/*
 * Abstract base that holds a title, a subtitle and a FrameLayout container for subclasses, with no
 * binding logic of its own. Its constructor takes the root view first and the component last, the
 * reverse of ViewDataBinding's order, and reorders them in the super call.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleFrameBinding extends ViewDataBinding {
    public static final int INCLUDE_INDEX = 0;

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final FrameLayout container;

    /**
     * Constructor.
     * @param rootView the root view, for which this binding is applied.
     */
    public TitleFrameBinding(
            View rootView,
            @NonNull FrameLayout container,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull DataBindingComponent component
    ) {
        // Passes 0 as ViewDataBinding's local field count, so no observable fields are tracked.
        super(component, rootView, INCLUDE_INDEX);
        this.title = title;
        this.subtitle = subtitle;
        this.container = container;
    }

}
