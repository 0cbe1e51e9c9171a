/*
 * Abstract base that stores a ConstraintLayout root, a list and a toolbar for a subclass, and does
 * no binding work itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    /**
     * Kept apart from the rootView given to ViewDataBinding; the constructor does not require the
     * two to be the same view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Constructor.
     * @param component the data binding component.
     * @param rootView the root view, for which this binding is applied.
     */
    public ToolbarRecyclerBinding(@NonNull DataBindingComponent component, View rootView,
                                  @NonNull ConstraintLayout root,
                                  @NonNull RecyclerView list,
                                  @NonNull Toolbar toolbar) {
        // Passes 0 as ViewDataBinding's local field count. The root parameter is stored as
        // rootLayout and list as recyclerView.
        super(component, rootView, 0);
        this.rootLayout = root;
        this.recyclerView = list;
        this.toolbar = toolbar;
    }

}
