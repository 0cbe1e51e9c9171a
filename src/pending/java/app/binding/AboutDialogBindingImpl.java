/*
 * Binding for an about dialog that maps its views from the root, passes the two AppCompatButtons
 * to TwoButtonBinding and keeps the message TextView itself. On each rebind it shows messageText
 * when the inherited dirty value is true and hides it with GONE otherwise.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.bratetra.alrovio.R;

public final class AboutDialogBindingImpl extends TwoButtonBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 2);
        sViewsWithIds.put(R.id.ok_button, 3);
        sViewsWithIds.put(R.id.about_disagree_button, 4);
    }

    public long mDirtyFlags;
    public final TextView messageText;

    public AboutDialogBindingImpl(View view) {
        // Five slots are mapped: the root RelativeLayout at index 0, messageText at index 1
        // without an id entry, and the three id-mapped views at indices 2 to 4.
        this(view, mapBindings(view, 5, null, sViewsWithIds));
    }

    private AboutDialogBindingImpl(View view, Object[] bindings) {
        // Index 4, the disagree button, is passed before index 3, the OK button.
        super(null, view, (AppCompatButton) bindings[4], (AppCompatButton) bindings[3]);
        // The header image is only type-checked, it is not kept
        ImageView headerImage = (ImageView) bindings[2];
        this.mDirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.messageText = (TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
        boolean dirty = this.dirty;
        // With flags 2 after invalidateAll, 2 & 3 = 2, so showMessage takes the value of dirty;
        // with flags 0 it is false and the visibility is left untouched.
        boolean showMessage = (dirtyFlags & ((long) 3)) != 0 ? dirty : false;
        if ((dirtyFlags & ((long) 3)) != 0) {
            if (showMessage) {
                dirtyFlags |= 8;
            } else {
                dirtyFlags |= 4;
            }
            this.messageText.setVisibility(showMessage ? View.VISIBLE : View.GONE);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
