/*
 * Holds a row made of a top view, a content layout, a progress bar and a bottom view, each as a
 * final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressRowBinding extends ViewDataBinding  {

    // views
    public final View bottomView;

    public final LinearLayout contentLayout;

    public final ProgressBar progressBar;

    public final View topView;


    /**
     * The arguments run top to bottom (top view, content, progress bar, bottom view), and the
     * fields are assigned in that same order.
     */
    public ProgressRowBinding(final DataBindingComponent bindingComponent, final View root, final View topView, final LinearLayout contentLayout, final ProgressBar progressBar, final View bottomView) {
        super(bindingComponent, root, 0);
        this.topView = topView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.bottomView = bottomView;
    }
}
