/*
 * Base binding that only holds the layout's AppCompatButton, exposed as actionButton, and passes
 * zero as the observed local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AppCompatButtonBinding extends ViewDataBinding {
    public static final int sIncludeIndex;

    static {
        sIncludeIndex = 0;
    }

    public final AppCompatButton actionButton;

    public AppCompatButtonBinding(DataBindingComponent bindingComponent, View view, AppCompatButton appCompatButton) {
        super(bindingComponent, view, 0);
        this.actionButton = appCompatButton;
    }
}
