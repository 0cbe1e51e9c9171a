/*
 * Keeps one TextView reference for a text item and passes 0 local fields up, since it has no
 * observable state.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBaseBinding extends ViewDataBinding {

    public final TextView textView;

    public TextItemBaseBinding(DataBindingComponent bindingComponent, View root, TextView textPlaceholder) {
        super(bindingComponent, root, 0);
        this.textView = textPlaceholder;
    }

}
