package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for four text views, kept in the same order as the parameters.
 */
public abstract class FourTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public FourTextBinding(@NonNull DataBindingComponent component, @NonNull View rootView,
                           @NonNull TextView firstText,
                           @NonNull TextView secondText,
                           @NonNull TextView thirdText,
                           @NonNull TextView fourthText
    ) {
        // Passes a literal 0 as the first ViewDataBinding argument, with no INCLUDE_INDEX constant.
        super(component, rootView, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

}
