/*
 * Shows or hides a single text view according to the public isVisible flag. Neither setVariable
 * nor onFieldChange marks the binding dirty, so a caller assigns isVisible and then calls
 * invalidateAll. After that, executeBindings sets the view to VISIBLE or GONE.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ConditionalVisibilityBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Read only inside executeBindings, so assigning it alone changes nothing on screen.
     */
    public boolean isVisible;
    public long mDirtyFlags = -1L;
    public final TextView contentView;

    public ConditionalVisibilityBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 2, null, null));
    }

    private ConditionalVisibilityBinding(View root, Object[] bindings) {
        super(null, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.contentView = (TextView) bindings[1];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean isVisible = this.isVisible;
        // Example: after invalidateAll the flags are 0x2, so changed is 0x2, and with isVisible
        // false the text view is set to GONE.
        long changed = dirtyFlags & 0x3;
        int n1 = View.VISIBLE;
        if (changed != 0L) {
            if (changed != 0L) {
                dirtyFlags |= isVisible ? 0x8L : 0x4L;
            }
            if (!isVisible) {
                // When the view is visible, n1 stays View.VISIBLE.
                n1 = View.GONE;
            }
        }
        // Without a dirty bit in 0x3 the view's current visibility is left untouched, even if
        // isVisible was changed.
        if ((0x3 & dirtyFlags) != 0L) {
            contentView.setVisibility(n1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks the initial bind; it also passes the 0x3 mask in executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
