/*
 * Abstract data-binding base whose constructor hands its three arguments to ViewDataBinding in the
 * order that constructor expects.
 */
package app.binding;

import android.view.View;

public abstract class AnswerItemBaseBinding extends androidx.databinding.ViewDataBinding {
    public AnswerItemBaseBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
