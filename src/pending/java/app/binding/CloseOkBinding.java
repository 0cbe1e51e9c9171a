/*
 * Concrete binding built over an existing root view. The constructor resolves the tagged views
 * with ViewDataBinding.mapBindings, keeps the root LinearLayout, and calls invalidateAll so that
 * the first executeBindings can apply outline clipping. Unlike the other concrete bindings here,
 * executeBindings reads the dirty bits before clearing them and acts on bit 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

public final class CloseOkBinding extends IndexedViewBinding {

    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll overwrites it with 1.
     */
    public long mDirtyFlags = -1;

    public final LinearLayout rootLayout;

    public static final SparseIntArray sViewIds;

    static {
        // close_button, pr_text_view and ok_button take slots 1 to 3, while slot 0 holds the root
        // layout read below, which is why the array size passed is 4.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.close_button, 1);
        sViewIds.put(R.id.pr_text_view, 2);
        sViewIds.put(R.id.ok_button, 3);
    }

    public CloseOkBinding(View rootView) {
        super(null, rootView, 0);
        // Resolve the tagged views of the layout; only the root layout is kept.
        Object[] mapBindings = androidx.databinding.ViewDataBinding.mapBindings(null, rootView, 4, null, sViewIds);
        ImageView closeButton = (ImageView) mapBindings[1];
        AppCompatButton okButton = (AppCompatButton) mapBindings[3];
        TextView prTextView = (TextView) mapBindings[2];
        rootLayout = (LinearLayout) mapBindings[0];
        // Clearing the root layout's tag comes before setRootTag records this binding on the root
        // view.
        rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means an invalidateAll that arrives after
            // this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Clip the root layout to its outline on a full rebind (API 21+).
        if ((dirtyFlags & 1L) != 0L && androidx.databinding.ViewDataBinding.m >= 21) {
            rootLayout.setClipToOutline(true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
