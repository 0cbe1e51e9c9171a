/*
 * Binding for a layout of two frames, a text view and a recycler view, all passed through the
 * constructor straight to the parent binding. With no variables, the dirty flag is its only state:
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetra.alrovio.R;

public final class NativeLanguageBinding extends FrameRecyclerBinding {

    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        // Six view ids mapped to slots 1 to 6 of a mapped binding array.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.common_native_language, 1);
        sViewIdMap.put(R.id.native_language_restriction, 2);
        sViewIdMap.put(R.id.profile_edit_native_language_recycler_view, 3);
        sViewIdMap.put(R.id.native_language_action_overlay, 4);
        sViewIdMap.put(R.id.button_add_native_language, 5);
        sViewIdMap.put(R.id.add_native_language_label, 6);
    }

    public NativeLanguageBinding(androidx.databinding.DataBindingComponent component, View view, FrameLayout frameLayout, FrameLayout frameLayout2, TextView button, RecyclerView recyclerView) {
        super(component, view, frameLayout, frameLayout2, button, recyclerView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
