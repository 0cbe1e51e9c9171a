/*
 * Binding for a layout with a frame container, a question icon and a title; it binds no variables
 * and observes no fields, so it only tracks one dirty flag under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bratetra.alrovio.R;

public final class QuestionIconBinding extends FrameOnlyBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Three ids map to slots 1 to 3, but only the container view is passed to the superclass
        // constructor.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.question_icon, 2);
        sViewsWithIds.put(R.id.text_title, 3);
    }

    public QuestionIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , FrameLayout containerNullable
    ) {
        super(bindingComponent, root
            , containerNullable
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the flag is set and outside the lock; executeBindings later clears the flag
        // back to 0.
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
