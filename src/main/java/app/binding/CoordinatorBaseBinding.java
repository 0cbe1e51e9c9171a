/*
 * Holds a CoordinatorLayout and a ProgressBar for a layout with no observed fields, so the base
 * class gets a local field count of 0.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBaseBinding extends ViewDataBinding {
    public static final int defaultViewId = 0;

    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;

    /**
     * Callers pass the layout first and the progress bar second, matching the field order.
     */
    public CoordinatorBaseBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout base, ProgressBar progress) {
        super(bindingComponent, root, 0);
        this.coordinatorLayout = base;
        this.progressBar = progress;
    }
}
