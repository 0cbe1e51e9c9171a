/*
 * Abstract base that only forwards its arguments to ViewDataBinding, reordered as component, root
 * and watched field count.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public EmptyBinding(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
