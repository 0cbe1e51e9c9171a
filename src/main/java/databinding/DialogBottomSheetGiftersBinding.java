/*
 * Holds typed references to the views of the gifters bottom sheet: the drag handle, the progress
 * bar shown while loading, and the list of who sent gifts. The two-argument constructor maps six
 * slots, keeps four of them in fields and schedules a first rebind. Because no expression is
 * bound, that rebind only clears dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_bottom_sheet_gifters: the bottom sheet listing who sent gifts, with a loading spinner
 */
public class DialogBottomSheetGiftersBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids title_text (2) and loading_more_bar (5) get slots here but no field, so callers
        // reach them only through the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.handle_bar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.loading_more_bar, 5);
    }

    @NonNull
    public final View handleBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Starts with all bits set; the rebind started from the constructor resets it to 0.
     */
    public long dirtyFlags = -1L;

    public DialogBottomSheetGiftersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the ids 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogBottomSheetGiftersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view itself, cast to ConstraintLayout and kept as rootLayout; a
        // root of another class would fail this cast.
        this(bindingComponent, root, (View) bindings[1], (ConstraintLayout) bindings[0], (ProgressBar) bindings[3],
                (RecyclerView) bindings[4]);
        // Clears the tag on the root, which rootLayout holds, before setRootTag stores this
        // binding on it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores the views as given; arguments must come in this order, which is not the order in
     * which the fields are declared.
     */
    public DialogBottomSheetGiftersBinding(DataBindingComponent bindingComponent, View root, View handleBar,
            ConstraintLayout rootLayout, ProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.handleBar = handleBar;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DialogBottomSheetGiftersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_gifters, root, attachToRoot);
    }

    @NonNull
    public static DialogBottomSheetGiftersBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_gifters, null, false);
    }

    @NonNull
    public static DialogBottomSheetGiftersBinding bind(@NonNull View view) {
        return new DialogBottomSheetGiftersBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // Returns false for any id, since this binding declares no variables.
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
