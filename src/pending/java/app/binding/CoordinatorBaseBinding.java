package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import u5.c_2;
import u5.i_2;

/**
 * Base binding holding a coordinator layout and a progress bar.
 */
public abstract class CoordinatorBaseBinding extends i_2 {
    public static final int defaultViewId = 0;

    public final CoordinatorLayout coordinatorLayout;
    public final ProgressBar progressBar;

    public CoordinatorBaseBinding(c_2 bindingComponent, View root, CoordinatorLayout base, ProgressBar progress) {
        // Zero observed fields are passed.
        super(0, root, bindingComponent);
        this.coordinatorLayout = base;
        this.progressBar = progress;
    }
}
