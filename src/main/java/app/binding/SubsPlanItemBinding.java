/*
 * Holds a subscription plan view and its price text as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratetra.alrovio.ui.billing.SubsPlanView;

public abstract class SubsPlanItemBinding extends ViewDataBinding  {

    // views
    public final SubsPlanView planView;

    public final TextView priceText;


    public SubsPlanItemBinding(final DataBindingComponent bindingComponent, final View root, final SubsPlanView planView, final TextView priceText) {
        // The 0 means this binding observes no fields.
        super(bindingComponent, root, 0);
        this.planView = planView;
        this.priceText = priceText;
    }
}
