package app.binding;

import android.view.View;
import android.widget.TextView;

import u5.c_2;
import u5.i_2;

/**
 * Base binding that holds one TextView and observes no fields.
 */
public abstract class TextItemBaseBinding extends i_2 {

    public final TextView textView;

    public TextItemBaseBinding(c_2 bindingComponent, View root, TextView textPlaceholder) {
        super(0, root, bindingComponent);
        this.textView = textPlaceholder;
    }

}
