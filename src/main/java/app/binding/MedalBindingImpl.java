/*
 * Concrete binding for a medal row of four images and a point text with no variables, so
 * executeBindings just resets the dirty flags to zero. invalidateAll sets flag 1 and requests a
 * rebind, and hasPendingBindings returns true until that rebind runs. onFieldChange and
 * setVariable reject every input by returning false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class MedalBindingImpl extends ImageRowBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Assigns indices 1 to 5 to the five views in constructor order, so img_get at index 4
        // lines up with the imgReceived parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_line, 1);
        sViewsWithIds.put(R.id.img_medal, 2);
        sViewsWithIds.put(R.id.img_kilakila, 3);
        sViewsWithIds.put(R.id.img_get, 4);
        sViewsWithIds.put(R.id.point_text, 5);
    }

    public long mDirtyFlags;

    public MedalBindingImpl(DataBindingComponent bindingComponent, View view, ImageView imgLine, ImageView imgMedal, ImageView imgKilakila, ImageView imgReceived, TextView pointText) {
        super(bindingComponent, view, imgLine, imgMedal, imgKilakila, imgReceived, pointText);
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
            default :
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
