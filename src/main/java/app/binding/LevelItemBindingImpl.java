/*
 * Concrete binding for a level row with a frame and two text views, carrying no variables, so a
 * rebind does nothing beyond clearing the dirty flags. invalidateAll sets flag 1 and schedules
 * that rebind, and hasPendingBindings reports whether the flag is set. onFieldChange and
 * setVariable always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class LevelItemBindingImpl extends TitleFrameBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // level_button and level_description take indices 1 and 2 of the mapped views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.level_button, 1);
        sViewsWithIds.put(R.id.level_description, 2);
    }

    public long mDirtyFlags;

    /**
     * Takes the root view first and the DataBindingComponent last, the order in which
     * TitleFrameBinding's constructor receives them.
     */
    public LevelItemBindingImpl(View view, FrameLayout frameLayout, TextView levelButton, TextView levelDescription, DataBindingComponent bindingComponent) {
        super(view, frameLayout, levelButton, levelDescription, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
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
                mDirtyFlags = 1L;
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
