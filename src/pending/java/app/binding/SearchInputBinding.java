package app.binding;

import android.view.View;
import android.widget.EditText;

/**
 * Abstract binding holding the search input field.
 */
public abstract class SearchInputBinding extends u5.i_2 {
    public final EditText searchEditText;

    public SearchInputBinding(u5.c_2 _bindingComponent, View _root, EditText searchEditText) {
        super(0, _root, _bindingComponent);
        this.searchEditText = searchEditText;
    }
}
