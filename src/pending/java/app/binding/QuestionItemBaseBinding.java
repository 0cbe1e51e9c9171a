package app.binding;

import android.view.View;

/**
 * Abstract base for question item bindings.
 */
public abstract class QuestionItemBaseBinding extends u5.i_2 {
    public QuestionItemBaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }
}
