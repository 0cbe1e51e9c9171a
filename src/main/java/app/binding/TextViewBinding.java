/*
 * Concrete binding over AbstractSingleTextBinding, which receives the TextView. It binds no
 * variables, so invalidateAll sets the dirty flag to 1 and schedules a rebind, and executeBindings
 * clears the flag without updating the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class TextViewBinding extends AbstractSingleTextBinding
{
    /**
     * One entry, text_view at slot 1, added in the static block when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId)
    {
        // No field is observed, so there is never a change to report.
        return false;
    }
    public TextViewBinding(DataBindingComponent component, View root, TextView textView) {
      super(component, root, textView);
    }
    static {
      sViewsWithIds.put(R.id.text_view, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
