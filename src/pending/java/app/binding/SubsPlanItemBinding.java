package app.binding;

import android.view.View;
import android.widget.TextView;

import app.binder.BindingComponent;
import app.binder.LayoutBinding;

import com.bratetra.alrovio.ui.billing.SubsPlanView;

/**
 * Holds a plan view together with its price text.
 */
public abstract class SubsPlanItemBinding extends LayoutBinding  {

    // views
    public final SubsPlanView planView;

    public final TextView priceText;


    public SubsPlanItemBinding(final BindingComponent bindingComponent, final View root, final SubsPlanView planView, final TextView priceText) {
        // Zero observable fields are declared, so no field changes are tracked.
        super(0, root, bindingComponent);
        this.planView = planView;
        this.priceText = priceText;
    }
}
