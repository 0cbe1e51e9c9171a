/*
 * Binds a premium question item: five ids map to slots 1 to 5, but only the frame layout is passed
 * to FrameBaseBinding. The binding keeps one dirty bit that invalidateAll sets, hasPendingBindings
 * reports and executeBindings clears without updating any view, and it accepts no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

public final class QuestionPremiumBindingImpl extends FrameBaseBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_content                     , 1);
        sViewsWithIds.put(R.id.question_icon                        , 2);
        sViewsWithIds.put(R.id.premium_icon                         , 3);
        sViewsWithIds.put(R.id.text_title                           , 4);
        sViewsWithIds.put(R.id.text_subtitle                        , 5);
    }

    public QuestionPremiumBindingImpl(final DataBindingComponent bindingComponent, final View root, final FrameLayout frameLayout) {
        // Only the frame layout is forwarded to the superclass.
        super(bindingComponent, root, frameLayout
        );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with the single bit this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }
}
