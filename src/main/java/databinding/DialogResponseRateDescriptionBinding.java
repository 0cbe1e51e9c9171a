/*
 * Gives the response-rate description dialog code its close button, the one view it keeps. The
 * two-argument constructor maps the tree, reads slot 2 straight from the mapped array into the
 * field constructor, then tags the root and marks the binding dirty. It has no variables, so
 * executeBindings only clears the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_response_rate_description: the response-rate description dialog, whose one
 * bound view is its close button.
 */
public class DialogResponseRateDescriptionBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // response_rate_image takes slot 1 but has no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.response_rate_image, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }

    @NonNull
    public final AppCompatButton closeButton;

    public long dirtyFlags = -1L;

    public DialogResponseRateDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 plus indices 1 and 2. Slot 2 is close_button, and it must be an
        // AppCompatButton or the cast throws.
        this(bindingComponent, root, (AppCompatButton) mapBindings(bindingComponent, root, 3, null, sViewsWithIds)[2]);
        // These steps run after the field constructor has stored closeButton.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DialogResponseRateDescriptionBinding(DataBindingComponent bindingComponent, View root, AppCompatButton closeButton) {
        super(bindingComponent, root, 0);
        this.closeButton = closeButton;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Requests a rebind after the flag is set, outside the lock.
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
            // Only the flag is reset; nothing is bound.
            dirtyFlags = 0L;
        }
    }
}
