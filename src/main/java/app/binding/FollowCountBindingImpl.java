/*
 * Concrete binding that shows a text value in valueText. setText stores the string, marks flag 1,
 * notifies property 30 and requests a rebind, and executeBindings later pushes the stored text to
 * the view. invalidateAll marks flag 2, so the next rebind also writes the text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetra.alrovio.R;

import app.util.AppHelper;
import androidx.databinding.DataBindingComponent;

public final class FollowCountBindingImpl extends ConstraintTextBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the follow_count view is mapped, at index 2.
        sViewsWithIds.put(R.id.follow_count, 2);
    }

    public long mDirtyFlags;

    public FollowCountBindingImpl(DataBindingComponent bindingComponent, View view, ConstraintLayout constraintLayout, AppCompatTextView nameText, AppCompatTextView valueText) {
        super(bindingComponent, view, constraintLayout, nameText, valueText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                // The flags are copied and cleared under the lock, so a setText that lands after
                // the copy sets a fresh bit and triggers another pass instead of being lost.
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0;
        }
        String text = this.text;
        // Mask 3 covers both bits. After invalidateAll the flags are 2 and 2 & 3 = 2; after
        // setText they are 1 and 1 & 3 = 1. Either path therefore writes the text, and with flags
        // 0 nothing is written.
        if ((dirtyFlags & ((long) 3)) != 0) {
            AppHelper.setTextIfChanged(this.valueText, text);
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
    public final void setText(String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
