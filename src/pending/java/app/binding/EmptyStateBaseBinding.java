package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import u5.c_2;
import u5.i_2;

/**
 * Base holding one empty-state layout. Passes 0 to super.
 */
public abstract class EmptyStateBaseBinding extends i_2 {
    public final RelativeLayout emptyLayout;

    public EmptyStateBaseBinding(final c_2 bindingComponent, final View root, final RelativeLayout emptyLayout) {
        super(0, root, bindingComponent);
        this.emptyLayout = emptyLayout;
    }
}
