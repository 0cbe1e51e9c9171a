/*
 * Wraps the inflated remaining-time text and exposes it as timeText, with no data bound into it.
 * The two-argument constructor has mapBindings return an array of length 2, and the private
 * constructor passes index 1 to a constructor that stores it. The private constructor then tags
 * the root and invalidates. dirtyFlags, under the binding's lock, records a pending rebind until
 * executeBindings clears it.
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
 * Binding of textview_remaining_date_time: the remaining time's text.
 */
public class TextviewRemainingDateTimeBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // time_text maps to index 1, which the private constructor reads.
        sViewsWithIds.put(R.id.time_text, 1);
    }

    @NonNull
    public final TextView timeText;

    /**
     * Starts at -1, so the binding is pending before any pass has run.
     */
    public long dirtyFlags = -1L;

    public TextviewRemainingDateTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 2 holds indices 0 and 1, enough for the one mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TextviewRemainingDateTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Throws ClassCastException if index 1 is not a TextView.
        this(bindingComponent, root, (TextView) bindings[1]);
        root.setTag(null);
        // Stores this binding on the root, where DataBindingUtil can look it up.
        setRootTag(root);
        // Schedules the first pass and sets the flags to 1.
        invalidateAll();
    }

    public TextviewRemainingDateTimeBinding(DataBindingComponent bindingComponent, View root, TextView timeText) {
        // Called this way alone, without the mapping path, the binding leaves the root untagged
        // and schedules nothing.
        super(bindingComponent, root, 0);
        this.timeText = timeText;
    }

    @NonNull
    public static TextviewRemainingDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is cast to this class, so the mapper must map textview_remaining_date_time to
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.textview_remaining_date_time, root, attachToRoot);
    }

    @NonNull
    public static TextviewRemainingDateTimeBinding bind(@NonNull View view) {
        // Builds a new binding over view every time, with DataBindingUtil's default component.
        return new TextviewRemainingDateTimeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks for executeBindings to run later.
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
        // No variables, so false for every ID.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The whole pass is resetting the flags to zero.
            dirtyFlags = 0;
        }
    }
}
