/*
 * Base for ad card bindings; forwards component, root view and local field count to
 * ViewDataBinding in that order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AdItemBindingBase extends ViewDataBinding {
    public AdItemBindingBase(int i, View view, Object obj) {
        super(obj, view, i);
    }
}
