package app.binding;

import android.view.View;
import android.widget.TextView;

import runtime.BindingComponent;
import runtime.ViewDataBinding;

/**
 * Base holding the single text view of a suggestion row.
 */
public abstract class SuggestionBindingBase extends ViewDataBinding {
    public final TextView suggestionText;

    public SuggestionBindingBase(BindingComponent bindingComponent, View view, TextView suggestionText) {
        // Zero observable fields are registered.
        super(0, view, bindingComponent);
        this.suggestionText = suggestionText;
    }
}
