package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import u5.c_2;
import u5.i_2;

/**
 * Holds the container, list and title views of its layout; all three are set once in the
 * constructor and never reassigned.
 */
public abstract class ConstraintRecyclerTextBinding extends i_2 {
    // Always 0, assigned in the static initializer.
    public static final int INIT_MARKER;

    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;

    static {
        INIT_MARKER = 0;
    }

    public ConstraintRecyclerTextBinding(c_2 bindingComponent, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, AppCompatTextView titleView) {
        super(0, view, bindingComponent);
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
