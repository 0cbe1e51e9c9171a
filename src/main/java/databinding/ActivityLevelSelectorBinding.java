/*
 * Binding of the level selector. mapBindings fills a four-slot array: root 0, toolbar 1, the level
 * list 2 and the level description button 3. The private constructor casts those slots into the
 * public constructor's parameters, which are in name order. inflate lets DataBindingUtil pick the
 * binding by layout id, and bind maps an already inflated view. No variables exist, so a rebind
 * only clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of activity_level_selector: the level selector: its toolbar, the level list and the level description button.
 */
public class ActivityLevelSelectorBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarLevelSelector, 1);
        viewsWithIds.put(R.id.recyclerViewLevelSelectorLevels, 2);
        viewsWithIds.put(R.id.buttonLevelDescription, 3);
    }

    @NonNull
    public final Toolbar toolbarLevelSelector;
    @NonNull
    public final RecyclerView recyclerViewLevelSelectorLevels;
    @NonNull
    public final LinearLayout buttonLevelDescription;

    /**
     * Every bit set at construction, so the binding reports pending work until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public ActivityLevelSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root and 1 to 3 come from viewsWithIds; no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private ActivityLevelSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to the LinearLayout button, 2 to the RecyclerView and 1 to the Toolbar.
        // These casts must match the view types in the layout, or construction throws
        // ClassCastException.
        this(bindingComponent, root, (LinearLayout) bindings[3], (RecyclerView) bindings[2], (Toolbar) bindings[1]);
        // Clears the root's layout tag before setRootTag stores this binding in its place.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; with no variables, that rebind only
        // resets dirtyFlags.
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public ActivityLevelSelectorBinding(DataBindingComponent bindingComponent, View root, LinearLayout buttonLevelDescription, RecyclerView recyclerViewLevelSelectorLevels, Toolbar toolbarLevelSelector) {
        super(bindingComponent, root, 0);
        this.buttonLevelDescription = buttonLevelDescription;
        this.recyclerViewLevelSelectorLevels = recyclerViewLevelSelectorLevels;
        this.toolbarLevelSelector = toolbarLevelSelector;
    }

    @NonNull
    public static ActivityLevelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLevelSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil looks up the binding for R.layout.activity_level_selector by its layout
        // id and returns it typed as this class, so that lookup has to yield this binding.
        return DataBindingUtil.inflate(inflater, R.layout.activity_level_selector, root, attachToRoot);
    }

    @NonNull
    public static ActivityLevelSelectorBinding bind(@NonNull View view) {
        return new ActivityLevelSelectorBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // No variables are declared, so every set is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
