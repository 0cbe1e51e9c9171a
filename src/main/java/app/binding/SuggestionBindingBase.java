/*
 * Holds a single suggestion text view for subclasses. It passes 0 to ViewDataBinding, so no local
 * fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SuggestionBindingBase extends ViewDataBinding {
    public final TextView suggestionText;

    public SuggestionBindingBase(DataBindingComponent bindingComponent, View view, TextView suggestionText) {
        super(bindingComponent, view, 0);
        this.suggestionText = suggestionText;
    }
}
