/*
 * Holds a RecyclerView and its enclosing frame for subclasses. No fields are observed, so 0 is
 * passed to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerFrameBindingBase extends ViewDataBinding {
    public final FrameLayout frame;
    public final RecyclerView list;

    /**
     * The binding component comes last here but first in the super call.
     */
    public RecyclerFrameBindingBase(View view, FrameLayout frame, RecyclerView list, DataBindingComponent bindingComponent) {
        super(bindingComponent, view, 0);
        this.frame = frame;
        this.list = list;
    }
}
