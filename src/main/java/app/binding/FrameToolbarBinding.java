/*
 * Abstract holder that exposes a toolbar and two frame containers, one for content and one at the
 * bottom, for a layout with no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

public abstract class FrameToolbarBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout bottomContainer;

    public final FrameLayout contentContainer;

    public final Toolbar toolbar;


    public FrameToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout contentContainer, FrameLayout bottomContainer,
                               Toolbar toolbar) {
        // The 0 tells the base class that no local fields are observed.
        super(bindingComponent, root, 0);
        this.contentContainer = contentContainer;
        this.bottomContainer = bottomContainer;
        this.toolbar = toolbar;
    }

}
