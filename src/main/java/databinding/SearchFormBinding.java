/*
 * Holds the text field and cancel button of an inflated search form. The public constructor maps
 * the two views with ids into a three-slot array. The private constructor casts both views,
 * replaces the root's tag with this binding and marks it dirty. Unlike the row bindings, there is
 * no inflate overload without a parent argument. Binding passes write nothing, so nothing here
 * changes the field or the button.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of search_form: the search text field, with its clear icon at the end, and the cancel button.
 */
public class SearchFormBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The app's mapper's slots: the cancel button at 1, the form at 2.
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.form, 2);
    }

    @NonNull
    public final EditText form;
    @NonNull
    public final MaterialButton cancelButton;

    /**
     * -1 keeps a pass pending until executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    public SearchFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are slot 0 plus the two ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SearchFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to MaterialButton and slot 2 to EditText. A type mismatch in the layout
        // throws here.
        this(bindingComponent, root, (MaterialButton) bindings[1], (EditText) bindings[2]);
        // Drops the layout tag that mapBindings read before setRootTag stores this binding on the
        // root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SearchFormBinding(DataBindingComponent bindingComponent, View root, MaterialButton cancelButton, EditText form) {
        super(bindingComponent, root, 0);
        // The parameters come as button then field. The fields are assigned by name, so the order
        // of these two lines does not matter.
        this.form = form;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static SearchFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing null for root gives a detached form, since no one-argument overload exists.
        return DataBindingUtil.inflate(inflater, R.layout.search_form, root, attachToRoot);
    }

    @NonNull
    public static SearchFormBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, which may be null.
        return new SearchFormBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used.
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
        synchronized (this) {
            // The flag is the only state a pass changes.
            dirtyFlags = 0;
        }
    }
}
