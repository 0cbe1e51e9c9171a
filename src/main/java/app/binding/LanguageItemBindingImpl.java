/*
 * Concrete binding for the language row that binds no variables. executeBindings only zeroes the
 * dirty flags, invalidateAll sets flag 1 and requests a rebind, and hasPendingBindings is true
 * only between those two calls. Field changes and variables are always refused with false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class LanguageItemBindingImpl extends LanguageItemBinding2 {

    /**
     * Maps language_text_view to index 1 of the mapped views; no other view id is listed.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.language_text_view, 1);
    }

    public long mDirtyFlags;

    public LanguageItemBindingImpl(DataBindingComponent bindingComponent, View view, FrameLayout frameLayout, AppCompatTextView languageTextView) {
        super(bindingComponent, view, frameLayout, languageTextView);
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
