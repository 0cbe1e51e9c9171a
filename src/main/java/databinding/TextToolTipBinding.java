/*
 * Wraps an inflated tooltip and exposes its text view, with no data bound. The mapping constructor
 * asks mapBindings for an array of length 5 and reads index 3, where sViewsWithIds places
 * tool_tip_text. It passes the view to a public constructor that only stores it, then tags the
 * root and schedules the first pass. dirtyFlags is guarded by the binding's lock, set by
 * invalidateAll and cleared by executeBindings.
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
 * Binding of text_tool_tip: the text of a tooltip balloon.
 */
public class TextToolTipBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tool_tip_text maps to index 3, the index the private constructor reads.
        sViewsWithIds.put(R.id.tool_tip_text, 3);
    }

    @NonNull
    public final TextView text;

    /**
     * Begins at -1, so hasPendingBindings is true until a pass runs.
     */
    public long dirtyFlags = -1L;

    public TextToolTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 holds indices 0 to 4, so index 3 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TextToolTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast throws ClassCastException if index 3 is not a TextView.
        this(bindingComponent, root, (TextView) bindings[3]);
        // Clears the root's plain tag; setRootTag then attaches this binding to the root.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    public TextToolTipBinding(DataBindingComponent bindingComponent, View root, TextView text) {
        // This path neither tags the root nor invalidates, so dirtyFlags stays at -1 until
        // executeBindings runs.
        super(bindingComponent, root, 0);
        this.text = text;
    }

    @NonNull
    public static TextToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned binding is cast to this class, so text_tool_tip must map to it.
        return DataBindingUtil.inflate(inflater, R.layout.text_tool_tip, root, attachToRoot);
    }

    @NonNull
    public static TextToolTipBinding bind(@NonNull View view) {
        // Each call builds a new binding over view with the default component, possibly null.
        return new TextToolTipBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The pass itself happens later, in executeBindings.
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
        // The layout has no variables, so every ID is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no rebind is asked for.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared; there are no bound expressions.
            dirtyFlags = 0;
        }
    }
}
