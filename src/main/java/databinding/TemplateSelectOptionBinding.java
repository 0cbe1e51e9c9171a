/*
 * Wraps one inflated option of the template picker and exposes its select button as a typed field;
 * nothing is bound into it. inflate and bind both end in the public constructor. That constructor
 * asks mapBindings for an array of length 2 keyed by sViewsWithIds, and the private constructor
 * casts index 1 to a Button. dirtyFlags, read and written under the binding's lock, is set by
 * invalidateAll and cleared by executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of template_select_option: one template of the template picker, with its select button
 */
public class TemplateSelectOptionBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The select button's ID maps to index 1, the only index the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select, 1);
    }

    @NonNull
    public final Button select;

    /**
     * Begins at -1, so every bit is set and hasPendingBindings is true until executeBindings has
     * run.
     */
    public long dirtyFlags = -1L;

    public TemplateSelectOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 2 holds indices 0 and 1; the button's index 1 must stay below this length.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TemplateSelectOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the view at index 1 is not a Button.
        this.select = (Button) bindings[1];
        // Removes the root's plain tag before setRootTag attaches this binding to the root.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static TemplateSelectOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.template_select_option, root, attachToRoot);
    }

    @NonNull
    public static TemplateSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.template_select_option, null, false);
    }

    @NonNull
    public static TemplateSelectOptionBinding bind(@NonNull View view) {
        // Creates a fresh binding over view each time; the component is DataBindingUtil's default,
        // possibly null.
        return new TemplateSelectOptionBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The rebind runs later, through executeBindings.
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
        // No variables exist in this layout, so any variable ID returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only resets the flags, because there are no views to update.
            dirtyFlags = 0;
        }
    }
}
