/*
 * Abstract base holding one Toolbar as a public final field; the 0 passed up means no fields are
 * observed.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding7 extends ViewDataBinding {

    public final Toolbar toolbar;

    public ToolbarBinding7(DataBindingComponent bindingComponent, View view, Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.toolbar = toolbar;
    }
}
