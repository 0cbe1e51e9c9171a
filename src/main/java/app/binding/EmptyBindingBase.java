/*
 * Base binding with no view fields; forwards component, root view and field count to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {
    public EmptyBindingBase(int i, View view, Object obj) {
        super(obj, view, i);
    }
}
