/*
 * Builds the password-change form's binding directly from an inflated root view. The public
 * constructor has ViewDataBinding.mapBindings collect the tagged views and the views listed by id
 * into an eight-slot array. The private constructor then casts those slots into the fields of
 * PasswordFormBinding. After construction the binding is tied to its root and marked dirty, and
 * later rebinds only clear the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bratetra.alrovio.R;
import com.shamanland.fonticon.FontIconView;

import androidx.databinding.ViewDataBinding;

public final class PasswordChangeBinding extends PasswordFormBinding {
    /**
     * The starting value of -1 is overwritten by invalidateAll() at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    /**
     * Ids map to slots 2 to 7. Slots 0 and 1 are not in this table, so mapBindings fills them from
     * the layout's tagged views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
      VIEW_IDS.put(R.id.common_new_password, 2);
      VIEW_IDS.put(R.id.clearBtn, 3);
      VIEW_IDS.put(R.id.edit_password_text_field_placeholder_password_confirmation, 4);
      VIEW_IDS.put(R.id.clearConfirmBtn, 5);
      VIEW_IDS.put(R.id.forgot_password, 6);
      VIEW_IDS.put(R.id.progressBar, 7);
    }

    public PasswordChangeBinding(final View root) {
        // Passes null for the component and for the included layouts, and 8 as the slot count,
        // which is one more than the highest slot index, 7.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEW_IDS));
    }

    // The views are collected before the super constructor runs.
    private PasswordChangeBinding(final View root, final Object[] bindings) {
        // Slot order: 3 is clearButton, 5 is clearConfirmButton, 2 is newPasswordField, 4 is
        // confirmPasswordField, 6 is forgotPassword and 7 is progressBar. If the layout holds a
        // view of another type in any of these slots, a ClassCastException is thrown here.
        super(null, root, (FontIconView) bindings[3], (FontIconView) bindings[5], (EditText) bindings[2], (EditText) bindings[4], (LinearLayout) bindings[6], (ProgressBar) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Stores this binding as the root view's binding tag. The tags on slots 0 and 1 were
        // cleared just before, because mapping no longer needs them.
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings() reports dirty right after construction.
        invalidateAll();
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
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
