/*
 * Wraps the single-list bottom sheet, whose whole layout is one RecyclerView, and exposes it as
 * recyclerView. Both inflate factories and bind lead to the two-argument constructor, which maps
 * one slot, takes that slot as the list and requests a first rebind. That rebind only clears
 * dirtyFlags.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_bottom_sheet_with_list: a bottom sheet holding one list of menu rows
 */
public class DialogBottomSheetWithListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Every bit stays set until executeBindings first runs, so hasPendingBindings is true right
     * after construction.
     */
    public long dirtyFlags = -1L;

    public DialogBottomSheetWithListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table, so mapBindings fills only slot 0 with the root; the cast
        // throws ClassCastException if the root is not a RecyclerView.
        this(bindingComponent, root, (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // Removes the root's binding tag, then setRootTag records this binding on the list view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The list is the layout's root view. */
    public DialogBottomSheetWithListBinding(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DialogBottomSheetWithListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_with_list, root, attachToRoot);
    }

    @NonNull
    public static DialogBottomSheetWithListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_with_list, null, false);
    }

    @NonNull
    public static DialogBottomSheetWithListBinding bind(@NonNull View view) {
        return new DialogBottomSheetWithListBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // No variables exist here; any id returns false.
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
