/*
 * Binds the plus button layout and hands its button to ButtonBindingBase; this class also keeps
 * the same button as plusButton. Creating the binding from a view maps the tree into three slots
 * and reads slot 2. It then clears and sets the root's binding tag and marks the binding dirty.
 * dirtyFlags starts at -1, is set to 1 by invalidateAll, and is cleared by executeBindings, which
 * has no expressions to run.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_plus_button: the home screen's floating button that opens question composing, with its image.
 * It is the button binding (actionButton = the plus button) that the feed's PlusButtonFragment reads it as.
 */
public class FragmentPlusButtonBinding extends app.binding.ButtonBindingBase {
    /**
     * plus_image takes slot 1 and plus_button slot 2; slot 0 is not listed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plus_image, 1);
        sViewsWithIds.put(R.id.plus_button, 2);
    }

    @NonNull
    public final Button plusButton;

    public long dirtyFlags = -1L;

    public FragmentPlusButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: index 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentPlusButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 2 is read, and that view must be a Button or the cast throws.
        this(bindingComponent, root, (Button) bindings[2]);
        // Clearing comes before setRootTag, which may reuse this tag for the binding.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which turns -1 into 0.
        invalidateAll();
    }

    public FragmentPlusButtonBinding(DataBindingComponent bindingComponent, View root, Button plusButton) {
        // The same Button goes to the base class and to plusButton, so both refer to one view.
        super(bindingComponent, root, plusButton);
        this.plusButton = plusButton;
    }

    @NonNull
    public static FragmentPlusButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_plus_button, root, attachToRoot);
    }

    @NonNull
    public static FragmentPlusButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_plus_button, null, false);
    }

    @NonNull
    public static FragmentPlusButtonBinding bind(@NonNull View view) {
        // Maps an already inflated view with the default component.
        return new FragmentPlusButtonBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Scheduled outside the lock; executeBindings takes the lock itself.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from creation, or after invalidateAll, until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
