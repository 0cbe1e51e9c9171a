/*
 * A binding for the sticky header with no variables and no bound views; a rebind only clears
 * mDirtyFlags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of sticky_header_view (the app's mapper, case 322): the sticky letter header of the country and language lists.
 */
public class StickyHeaderViewBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_text_view, 1);
    }

    /**
     * Starts at 0, unlike the other bindings here, so nothing is pending until invalidateAll sets
     * it to 1.
     */
    public long mDirtyFlags;

    public StickyHeaderViewBinding(int localFieldCount, View root, DataBindingComponent bindingComponent) {
        // The caller picks the local field count; this constructor neither maps views, nor tags
        // the root, nor invalidates.
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
