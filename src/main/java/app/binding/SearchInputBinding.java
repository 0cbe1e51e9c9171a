/*
 * Abstract binding that keeps a reference to one EditText and observes no local fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

public abstract class SearchInputBinding extends androidx.databinding.ViewDataBinding {
    public final EditText searchEditText;

    public SearchInputBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, EditText searchEditText) {
        super(_bindingComponent, _root, 0);
        this.searchEditText = searchEditText;
    }
}
