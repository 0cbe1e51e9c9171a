/*
 * Abstract base that holds a ConstraintLayout, a RecyclerView and an AppCompatTextView as public
 * final fields, set once in the constructor for subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintRecyclerTextBinding extends ViewDataBinding {
    // Always 0, assigned in the static initializer.
    public static final int INIT_MARKER;

    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;

    static {
        INIT_MARKER = 0;
    }

    public ConstraintRecyclerTextBinding(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatTextView titleView) {
        // The 0 is the local field count, so the runtime tracks no observable fields for this
        // layout.
        super(bindingComponent, view, 0);
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
