package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.bratetra.alrovio.ui.billing.SubsPlanView;
import u5.c_2;
import u5.i_2;

/**
 * Base holding the subscription plan view and its frame; passes 0 observable fields to the
 * superclass.
 */
public abstract class AbstractSubsPlanBinding extends i_2 {
    public final FrameLayout container;
    public final SubsPlanView subsPlanView;

    public AbstractSubsPlanBinding(c_2 bindingComponent, View root, FrameLayout container, SubsPlanView subsPlanView) {
        super(0, root, bindingComponent);
        this.container = container;
        this.subsPlanView = subsPlanView;
    }
}
