/*
 * Concrete binding for a layout with a triangle, a text area and main and sub content views. It
 * forwards one TextView to its superclass, binds no variables, and cycles a single dirty bit
 * through invalidateAll and executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

public final class TriangleTextAreaBinding2 extends TextViewBinding2 {

    public static final SparseIntArray sViewIds;

    public long mDirtyFlags;

    static {
        // Four ids at slots 1 to 4: triangle, textArea, content_main and content_sub.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.triangle, 1);
        sViewIds.put(R.id.textArea, 2);
        sViewIds.put(R.id.content_main, 3);
        sViewIds.put(R.id.content_sub, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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

    /**
     * The single TextView parameter, named rootView, is forwarded as the superclass's view
     * argument.
     */
    public TriangleTextAreaBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
        TextView rootView) {
        super(bindingComponent, root, rootView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
