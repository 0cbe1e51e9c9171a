package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layouts that bind no view of their own: activity_send_gift (the send-gift screen's frame, which
 * its fragment fills) and dialog_featured_answer_prompt (the featured-answer prompt, closed by a tap on its root).
 * The app's mapper builds it for activity_send_gift with the component, the root and two zero counts (no observed
 * field, no variable) and for dialog_featured_answer_prompt from the root alone.
 */
public class ActivitySendGiftBinding extends ViewDataBinding {
    /** The number of variables the layout declares. */
    public final int variableCount;

    public long dirtyFlags = -1L;

    /** Binds an inflated layout from its root alone: clears the root's layout tag and marks the root. */
    public ActivitySendGiftBinding(@NonNull View root) {
        this(null, root, 0, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActivitySendGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount,
            int variableCount) {
        super(bindingComponent, root, localFieldCount);
        this.variableCount = variableCount;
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
            dirtyFlags = 0L;
        }
    }
}
