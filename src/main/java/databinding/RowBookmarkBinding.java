/*
 * Wraps a bookmark row. Its constructors find six views by id through mapBindings, store this
 * binding on the root view and mark it dirty, and setModel stores the row's model and asks for a
 * rebind. The dirty state lives in one long guarded by the instance lock; executeBindings clears
 * it, and hasPendingBindings reports on it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.bookmark2.BookmarkDataBindingModel;
import com.bratetra.alrovio.R;

/**
 * Binding of row_bookmark: one bookmark row with its choice label, content text or correction
 * lines, the native-speaker icon and the button that opens the question; model holds the row's
 * display data.
 */
public class RowBookmarkBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The numbers are slots in the array of 7 that mapBindings fills, so slot 0 stays outside
        // this table and each field reads the slot its id names, for example action_button from
        // slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selected_selection_container, 1);
        sViewsWithIds.put(R.id.selected_selection, 2);
        sViewsWithIds.put(R.id.content_text_view, 3);
        sViewsWithIds.put(R.id.correction_recycler_view, 4);
        sViewsWithIds.put(R.id.ic_native, 5);
        sViewsWithIds.put(R.id.action_button, 6);
    }

    @NonNull
    public final View selectedSelectionContainer;
    @NonNull
    public final TextView selectedSelection;
    @NonNull
    public final TextView contentTextView;
    @NonNull
    public final RecyclerView correctionRecyclerView;
    @NonNull
    public final TextView icNative;
    @NonNull
    public final View actionButton;
    @Nullable
    protected BookmarkDataBindingModel mModel;
    /**
     * -1 sets every bit; the constructor's invalidateAll then sets it to exactly 1.
     */
    public long dirtyFlags = -1L;

    public RowBookmarkBinding(@NonNull View root) {
        this(DataBindingUtil.getDefaultComponent(), root);
    }

    public RowBookmarkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Java requires the delegating call to come first, so the view lookup runs inline as an
        // argument and its result goes to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RowBookmarkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.selectedSelectionContainer = (View) bindings[1];
        this.selectedSelection = (TextView) bindings[2];
        this.contentTextView = (TextView) bindings[3];
        this.correctionRecyclerView = (RecyclerView) bindings[4];
        this.icNative = (TextView) bindings[5];
        this.actionButton = (View) bindings[6];
        // setRootTag stores this binding on the root so that DataBindingUtil.getBinding can later
        // return it for that view; the plain tag is cleared first.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RowBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_bookmark, root, attachToRoot);
    }

    @Nullable
    public BookmarkDataBindingModel getModel() {
        return mModel;
    }

    /**
     * This is the only way to set the model, since setVariable accepts no id and returns false;
     * the model is assigned before the flag is raised, so a rebind sees the new value.
     */
    public void setModel(@Nullable BookmarkDataBindingModel model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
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
