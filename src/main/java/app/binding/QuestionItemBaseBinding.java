/*
 * Abstract data-binding base whose constructor reorders its arguments into the order
 * ViewDataBinding's constructor takes.
 */
package app.binding;

import android.view.View;

public abstract class QuestionItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public QuestionItemBaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
