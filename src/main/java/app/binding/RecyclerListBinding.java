/*
 * Abstract binding that stores one RecyclerView and registers no local fields for observation.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {
    public static final int visibleState = 0;
    public final RecyclerView recyclerView;

    public RecyclerListBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView) {
        // Zero tells ViewDataBinding there are no observable local fields.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
