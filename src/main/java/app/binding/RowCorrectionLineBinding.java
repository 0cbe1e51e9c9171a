/*
 * Wraps an inflated correction row so callers can reach its corrected and original text views as
 * fields; the two icons are found by id but not kept. Construction maps the view tree into slots
 * once, stores two of them, tags the root and marks the binding dirty. The first rebind then only
 * clears that flag, since there is nothing to bind.
 */
package app.binding;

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
 * Binding of row_correction_line: one corrected line, the corrected text over the original text.
 * It has no variables or expressions, so there is nothing to execute; the views are reached by id.
 */
public class RowCorrectionLineBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // The numbers are indexes into the array that mapBindings fills, so the 5 passed at
        // construction must be larger than the highest index, 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.correctionIcon, 1);
        viewsWithIds.put(R.id.titleView, 2);
        viewsWithIds.put(R.id.originalIcon, 3);
        viewsWithIds.put(R.id.subtitleView, 4);
    }

    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Every bit is set until invalidateAll runs. The field initializer runs in the constructor
     * that calls super, before the private constructor's invalidateAll, so a new binding ends up
     * with 1.
     */
    public long dirtyFlags = -1L;

    public RowCorrectionLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private RowCorrectionLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 4 and 2 are kept: slot 4 becomes subtitleView and slot 2 titleView, in the
        // order of the public constructor's parameters.
        this(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    public RowCorrectionLineBinding(DataBindingComponent bindingComponent, View root, TextView subtitleView, TextView titleView) {
        super(bindingComponent, root, 0);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public static RowCorrectionLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_correction_line, root, attachToRoot);
    }

    @NonNull
    public static RowCorrectionLineBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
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
