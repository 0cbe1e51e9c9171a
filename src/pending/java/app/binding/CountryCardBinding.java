package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import u5.c_2;
import u5.i_2;

/**
 * Binding for a country card that includes a nested UserItemBinding. ProfileCountryBinding
 * forwards its dirty checks and resets to that nested binding.
 */
public abstract class CountryCardBinding extends i_2 {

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
    public CountryCardBinding(@NonNull c_2 component,
                              @NonNull View rootView,
                              @NonNull LinearLayout rootLayout,
                              @NonNull UserItemBinding interestedCountry,
                              @NonNull CardView cardView
    ) {
        // Passes 1 as the first i_2 argument, the same as the other bindings that hold an included
        // binding.
        super(1, rootView, component);
        this.rootLayout = rootLayout;
        this.interestedCountry = interestedCountry;
        this.cardView = cardView;
    }

}
