/*
 * Holds the icon and label of an inflated menu row for direct use by callers. The public
 * constructor maps the two views with ids into a three-slot array. The private constructor casts
 * slots 1 and 2, swaps the root's layout tag for this binding and marks it dirty. inflate goes
 * through DataBindingUtil, while bind wraps an existing view. Binding passes clear the dirty flag
 * and write nothing.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of row_menu_item: one menu row: an icon and a label
 */
public class RowMenuItemBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the icon and slot 2 the label, matching the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_icon, 1);
        sViewsWithIds.put(R.id.menu_label, 2);
    }

    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final TextView menuLabel;

    /**
     * -1 keeps hasPendingBindings true until the first pass clears it.
     */
    public long dirtyFlags = -1L;

    public RowMenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are slot 0 plus the two ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private RowMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the public constructor's order, with the component last. A mismatched
        // view type throws on the cast.
        this(root, (ImageView) bindings[1], (TextView) bindings[2], bindingComponent);
        // Removes the layout tag before setRootTag puts this binding on the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views in the app's mapper order (row_menu_item slots 1 and 2). */
    public RowMenuItemBinding(View root, ImageView menuIcon, TextView menuLabel, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        this.menuIcon = menuIcon;
        this.menuLabel = menuLabel;
    }

    @NonNull
    public static RowMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding for the layout, and the generic return casts it to
        // this type.
        return DataBindingUtil.inflate(inflater, R.layout.row_menu_item, root, attachToRoot);
    }

    @NonNull
    public static RowMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to attach to.
        return DataBindingUtil.inflate(inflater, R.layout.row_menu_item, null, false);
    }

    @NonNull
    public static RowMenuItemBinding bind(@NonNull View view) {
        return new RowMenuItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag used.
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the icon and label are set by whoever holds the binding.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
