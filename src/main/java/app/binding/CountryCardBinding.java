package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a country card that includes a nested UserItemBinding. ProfileCountryBinding
 * forwards its dirty checks and resets to that nested binding.
 */
public abstract class CountryCardBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final UserItemBinding interestedCountry;
    @NonNull
    public final CardView cardView;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public CountryCardBinding(@NonNull DataBindingComponent component,
                              @NonNull View rootView,
                              @NonNull LinearLayout rootLayout,
                              @NonNull UserItemBinding interestedCountry,
                              @NonNull CardView cardView
    ) {
        // Passes 1 as the first ViewDataBinding argument, the same as the other bindings that hold an included
        // binding.
        super(component, rootView, 1);
        this.rootLayout = rootLayout;
        this.interestedCountry = interestedCountry;
        this.cardView = cardView;
    }

}
