/*
 * Data binding for the e-mail activation screen, which has no variables or expressions. The dirty
 * flags only track whether a rebind is pending, and executeBindings just clears them, so a rebind
 * changes no view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.binding.ToolbarActivityBinding;

import com.bratetra.alrovio.R;

/**
 * Binding of activity_activation_email: the e-mail activation screen, the frame of its fragment (slot 1) and its
 * toolbar (slot 2). It has no variables.
 */
public class ActivityActivationEmailBinding extends ToolbarActivityBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_activation_email, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction until the first
     * executeBindings clears the flags to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityActivationEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Toolbar toolbar) {
        super(bindingComponent, root, toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending; requestRebind then schedules
            // executeBindings, which resets the flags.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
