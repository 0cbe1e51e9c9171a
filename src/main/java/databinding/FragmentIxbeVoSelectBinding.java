/*
 * Keeps the single RecyclerView of the fragment_study_language_select layout, found through
 * mapBindings. Creating the binding from a view maps the tree into two slots, and the private
 * constructor reads slot 1. It then clears and sets the root's binding tag and marks the binding
 * dirty, while the three-argument constructor only stores the list. dirtyFlags starts at -1,
 * becomes 1 on invalidateAll, and becomes 0 once executeBindings runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_study_language_select: the study language list of sign-up
 */
public class FragmentIxbeVoSelectBinding extends ViewDataBinding {
    /**
     * recycler_view maps to slot 1 and is the only id listed; slot 0 is not part of this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    public final RecyclerView recyclerView;

    public long dirtyFlags = -1L;

    public FragmentIxbeVoSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 2 covers slot 0 and recycler_view's slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentIxbeVoSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if the view under recycler_view is not a
        // RecyclerView.
        this(bindingComponent, root, (RecyclerView) bindings[1]);
        // The layout tag is cleared before setRootTag reuses the root's tag to hold this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public FragmentIxbeVoSelectBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        // 0 watched fields. Storing the list is all this constructor does; tagging and the first
        // invalidateAll stay in the array constructor.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentIxbeVoSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_study_language_select, root, attachToRoot);
    }

    @NonNull
    public static FragmentIxbeVoSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root to a container
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_study_language_select, null, false);
    }

    @NonNull
    public static FragmentIxbeVoSelectBinding bind(@NonNull View view) {
        // Maps an already inflated view with the default component.
        return new FragmentIxbeVoSelectBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The rebind is scheduled after the flag is set and the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from creation until executeBindings runs, and again after each invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so only the flags are reset.
            dirtyFlags = 0;
        }
    }
}
