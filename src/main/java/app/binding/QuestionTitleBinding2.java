/*
 * Binding for a title block held in one frame layout, which the constructor passes to the parent.
 * It binds no variables, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bratetra.alrovio.R;

public final class QuestionTitleBinding2 extends FrameBinding {

    public static final SparseIntArray sViewIdMap;
    public long mDirtyFlags;

    static {
        // Icon, title and subtitle ids map to slots 1 to 3, while the parent receives only the
        // frame.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.question_icon, 1);
        sViewIdMap.put(R.id.text_title, 2);
        sViewIdMap.put(R.id.text_subtitle, 3);
    }

    public QuestionTitleBinding2(androidx.databinding.DataBindingComponent component, View view, FrameLayout frameLayout) {
        super(component, view, frameLayout);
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
