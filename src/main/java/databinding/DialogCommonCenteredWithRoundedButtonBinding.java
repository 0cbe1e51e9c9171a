package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.bratetra.alrovio.R;

/**
 * Binding of dialog_common_centered_with_rounded_button: a centred message with a positive button
 * and a text-styled negative button. It has no variables or expressions, so there is nothing to
 * execute; the views are reached by id. It is the text/button binding (title = the negative text button, action =
 * the positive button, subtitle = the message) that the review reminder dialog reads it as.
 */
public class DialogCommonCenteredWithRoundedButtonBinding extends app.binding.AbstractTextButtonBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.btn_positive, 3);
        sViewsWithIds.put(R.id.btn_negative, 4);
    }

    @NonNull
    public final AppCompatTextView btnNegative;
    @NonNull
    public final AppCompatButton btnPositive;
    @NonNull
    public final AppCompatTextView message;

    public long dirtyFlags = -1L;

    public DialogCommonCenteredWithRoundedButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogCommonCenteredWithRoundedButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (AppCompatTextView) bindings[4], (AppCompatButton) bindings[3], (AppCompatTextView) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public DialogCommonCenteredWithRoundedButtonBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView btnNegative, AppCompatButton btnPositive, AppCompatTextView message) {
        super(bindingComponent, root, btnNegative, btnPositive, message);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.message = message;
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
