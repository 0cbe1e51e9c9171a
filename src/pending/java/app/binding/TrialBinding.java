/*
 * Binding for a trial sign-up layout that builds itself from a root view. It maps the tree into
 * four slots, hands the close TextView and the sign-up button to ButtonTextBindingBase, keeps the
 * LinearLayout as content, and turns on outline clipping for content when flag 1 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

import androidx.databinding.ViewDataBinding;

public final class TrialBinding extends ButtonTextBindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Starts with every bit set; the invalidateAll call in the constructor then replaces the value
     * with 1.
     */
    public long dirtyFlags = -1;
    public final LinearLayout content;

    static {
        viewIdToIndex.put(R.id.sign_up_for_trial_button, 2);
        viewIdToIndex.put(R.id.close_button, 3);
    }

    public TrialBinding(View container) {
        // Four slots are mapped with no binding component: sign_up_for_trial_button and
        // close_button fill slots 2 and 3, while slots 0 and 1 are read as the FrameLayout and the
        // LinearLayout.
        this(container, ViewDataBinding.mapBindings(null, container, 4, null, viewIdToIndex));
    }

    private TrialBinding(View container, Object[] mMainBindings) {
        super(null, container, (TextView) mMainBindings[3], (AppCompatButton) mMainBindings[2]);

        ((FrameLayout) mMainBindings[0]).setTag(null);

        this.content = (LinearLayout) mMainBindings[1];
        this.content.setTag(null);

        setRootTag(container);

        // Ends construction with the flag at 1, so the first executeBindings applies clipping.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, then acted on outside it, so
            // changes made during the bind wait for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The value 0x1 comes from invalidateAll, so each full invalidation reapplies outline
        // clipping to content, subject to the check against 21 below.
        if ((dirtyFlags & 0x1L) != 0) {
            if (ViewDataBinding.m >= 21) {
                this.content.setClipToOutline(true);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int propertyId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
