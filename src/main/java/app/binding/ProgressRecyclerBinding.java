/*
 * Abstract binding base holding a loading view, a content ConstraintLayout, a ProgressBar and a
 * RecyclerView, with no observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecyclerBinding extends androidx.databinding.ViewDataBinding {

    public final View loadingView;

    public final ConstraintLayout contentLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    /**
     * Holds 0; the constructor passes a literal 0 rather than reading this constant.
     */
    public static final int sNumBindings = 0;

    /**
     * The first View is the binding root passed to ViewDataBinding; the second, separate View
     * becomes loadingView.
     */
    public ProgressRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, View view2, ConstraintLayout constraintLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.loadingView = view2;
        this.contentLayout = constraintLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
