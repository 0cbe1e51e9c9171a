package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.binder.BindingComponent;
import app.binder.LayoutBinding;

/**
 * Holds a progress bar and a content layout between top and bottom views.
 */
public abstract class ProgressRowBinding extends LayoutBinding  {

    // views
    public final View bottomView;

    public final LinearLayout contentLayout;

    public final ProgressBar progressBar;

    public final View topView;


    public ProgressRowBinding(final BindingComponent bindingComponent, final View root, final View topView, final LinearLayout contentLayout, final ProgressBar progressBar, final View bottomView) {
        // No observable fields are declared, so the count is zero.
        super(0, root, bindingComponent);
        this.topView = topView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.bottomView = bottomView;
    }
}
