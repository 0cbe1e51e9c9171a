/*
 * Footer binding over two text views, handed to the parent class, that binds no data.
 * invalidateAll sets the dirty flag and schedules a rebind, and hasPendingBindings is true until
 * executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.bratetra.alrovio.R;

import androidx.databinding.DataBindingComponent;

public final class TermsFooterBinding extends TwoTextBinding {

    /**
     * Maps terms_text_view, slash_text_view and privacy_policy_text_view to 1, 2 and 3, in that
     * order.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        return false;
    }

    /**
     * Both texts are TextViews passed by position, so their order must match the call site.
     */
    public TermsFooterBinding(final DataBindingComponent bindingComponent, final View root, final TextView firstText, final TextView secondText) {
        super(bindingComponent, root, firstText, secondText);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.terms_text_view, 1);
        viewIds.put(R.id.slash_text_view, 2);
        viewIds.put(R.id.privacy_policy_text_view, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
