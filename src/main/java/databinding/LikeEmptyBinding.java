/*
 * Wraps the like_empty layout in a binding that holds no view fields and no variables. The public
 * constructor still runs mapBindings with a one-slot array and an empty id table. The private
 * constructor then ignores that array, clears the root's tag, stores the binding on the root and
 * schedules a rebind that only resets dirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of like_empty: the block shown when nobody liked the answer
 */
public class LikeEmptyBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Empty: no view id maps to a slot, which matches the absence of view fields.
        sViewsWithIds = new SparseIntArray();
    }


    /**
     * Every bit set means pending. invalidateAll narrows this to 1, and executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public LikeEmptyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private LikeEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        // Schedules the first pass, after which hasPendingBindings returns false.
        invalidateAll();
    }

    @NonNull
    public static LikeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.like_empty, root, attachToRoot);
    }

    @NonNull
    public static LikeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.like_empty, null, false);
    }

    @NonNull
    public static LikeEmptyBinding bind(@NonNull View view) {
        // Works on any already inflated view, since no field depends on a view found by id.
        return new LikeEmptyBinding(DataBindingUtil.getDefaultComponent(), view);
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
