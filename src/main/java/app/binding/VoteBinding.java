/*
 * Binds a vote item layout and passes its icon frame, title, thumbnail image and description text,
 * in that order, to the base class. It maps four view ids to slots 1 to 4. Its own logic only
 * keeps the pending-rebind flag and writes no values to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class VoteBinding extends ThumbnailItemBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;

    static {
        VIEW_IDS.put(com.bratetra.alrovio.R.id.header, 1);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.vote_count, 2);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.title, 3);
        VIEW_IDS.put(com.bratetra.alrovio.R.id.vote, 4);
    }

    public VoteBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout icon, TextView title, ImageView thumbnail, TextView desc) {
        super(bindingComponent, root, icon, title, thumbnail, desc);
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind means hasPendingBindings already returns true
            // while the rebind is scheduled.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
