package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layouts that bind no view of their own, merged into one class (an R8 class merge): the kind tells
 * which layout it binds. The app's mapper builds it with the component, the root, no observed field and the kind
 * (0 activity_send_gift, the send-gift screen's frame; 2 fragment_search_result_tab_premium_banner), and for
 * dialog_featured_answer_prompt (the featured-answer prompt, closed by a tap on its root) from the root alone.
 */
public class ActivitySendGiftBinding extends ViewDataBinding {
    /** Which of the merged layouts this binding binds (see the class comment). */
    public final int kind;

    public long dirtyFlags = -1L;

    /** Binds an inflated dialog_featured_answer_prompt from its root: clears the root's layout tag and marks the root. */
    public ActivitySendGiftBinding(@NonNull View root) {
        this(null, root, 0, 1);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ActivitySendGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount,
            int kind) {
        super(bindingComponent, root, localFieldCount);
        this.kind = kind;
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
