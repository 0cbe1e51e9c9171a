/*
 * Binding for a layout with a linear content area and two text views; no variables or observed
 * fields are bound, so its work is keeping mDirtyFlags: invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings tests it, and executeBindings resets it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public final class NativeLanguageBinding4 extends TextLinearTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.nativeLanguage, 1);
        sViewsWithIds.put(R.id.nativeOrSemiNative, 2);
    }

    /**
     * Unlike the other bindings in this package, the root comes first and the binding component
     * last; the arguments go to the superclass unchanged and in this order.
     */
    public NativeLanguageBinding4(View _root, LinearLayout contentLayoutNullable, TextView languageTextNullable, TextView proficientTextNullable, androidx.databinding.DataBindingComponent _bindingComponent) {
        super(_root, contentLayoutNullable, languageTextNullable, proficientTextNullable, _bindingComponent);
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
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
