/*
 * Passes a FrameLayout and two plain views to DividerFrameBinding and adds a one-bit dirty flag,
 * with no variables. invalidateAll sets the flag to 0x1 and requests a rebind. executeBindings
 * clears it and writes to no view, and hasPendingBindings reports whether it is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bratetra.alrovio.R;
import androidx.databinding.DataBindingComponent;

public final class QuestionContentBinding extends DividerFrameBinding {
    /**
     * Nine ids take slots 1 to 9 in the order listed, from question_content to
     * which_decoration_group.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.question_content, 1);
        sViewsWithIds.put(R.id.template_premium_top_border, 2);
        sViewsWithIds.put(R.id.question_icon, 3);
        sViewsWithIds.put(R.id.premium_icon, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.text_subtitle, 6);
        sViewsWithIds.put(R.id.template_kira_icon, 7);
        sViewsWithIds.put(R.id.template_premium_bottom_border, 8);
        sViewsWithIds.put(R.id.which_decoration_group, 9);
    }

    public QuestionContentBinding(DataBindingComponent bindingComponent, View view, FrameLayout questionContent, View templateKiraIcon, View templatePremiumBottomBorder) {
        super(bindingComponent, view, questionContent, templateKiraIcon, templatePremiumBottomBorder);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so an observed field change never schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
