/*
 * Abstract binding base that keeps one Toolbar reference and reserves no observed-field slots in
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBinding8 extends androidx.databinding.ViewDataBinding {

    public final Toolbar toolbar;

    public ToolbarBinding8(androidx.databinding.DataBindingComponent bindingComponent, View view, Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.toolbar = toolbar;
    }
}
