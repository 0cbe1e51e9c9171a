/*
 * Binds the layout view_search_tab_premium to one label view and declares no variables or observed
 * fields. The mapped constructor keeps the label found at slot 1, tags the root with this binding
 * and marks it dirty. executeBindings has nothing to write and only resets the dirty flag. Callers
 * obtain an instance through inflate, or through bind on a view that already exists.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of view_search_tab_premium: the custom view of the search screen's second tab, the reliability-ranked results.
 */
public class ViewSearchTabPremiumBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tab_label maps to index 1 and the root takes index 0, which is why mapBindings below is
        // asked for an array of 2.
        sViewsWithIds.put(R.id.tab_label, 1);
    }

    @NonNull
    public final TextView label;

    /**
     * Starts at -1, so a new instance reports pending bindings (-1 != 0) before invalidateAll sets
     * it to 1.
     */
    public long dirtyFlags = -1L;

    public ViewSearchTabPremiumBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ViewSearchTabPremiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.label = (TextView) bindings[1];
        // The layout's own tag is removed from the root, and then setRootTag stores this binding
        // there.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The app's mapper's constructor (no observed fields, the component last); the label is mapped here. */
    public ViewSearchTabPremiumBinding(int localFieldCount, View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root);
    }

    @NonNull
    public static ViewSearchTabPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null parent and attachToRoot false, the second overload inflates a detached tree.
        return DataBindingUtil.inflate(inflater, R.layout.view_search_tab_premium, root, attachToRoot);
    }

    @NonNull
    public static ViewSearchTabPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_search_tab_premium, null, false);
    }

    @NonNull
    public static ViewSearchTabPremiumBinding bind(@NonNull View view) {
        return new ViewSearchTabPremiumBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in this layout, false tells the caller that no id was accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
