/*
 * Builds the not-permitted-answer dialog's binding by looking up its labels and three buttons by
 * id and handing them to AbstractThreeButtonBinding, which holds them. The static bind needs the
 * dialog's root to be inflated already. There are no variables or observed fields, so the dirty
 * flag is the only state: it is 1 at start and after invalidateAll, and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import app.binding.AbstractThreeButtonBinding;

import com.bratetra.alrovio.R;

/**
 * Binding of dialog_not_permitted_answer (answering needs more quality points): the two labels and
 * the three buttons that NotPermittedAnswerDialog fills; it has no variables.
 */
public class DialogNotPermittedAnswerBinding extends AbstractThreeButtonBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        // icon_view has a slot in this table but is not passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.first_label, 2);
        sViewsWithIds.put(R.id.second_label, 3);
        sViewsWithIds.put(R.id.second_button, 4);
        sViewsWithIds.put(R.id.first_button, 5);
        sViewsWithIds.put(R.id.third_button, 6);
    }

    /**
     * Starts at 1 rather than all bits, and hasPendingBindings treats both alike because it only
     * checks for non-zero.
     */
    public long dirtyFlags = 0x1L;

    public DialogNotPermittedAnswerBinding(@Nullable DataBindingComponent component, View root, AppCompatButton firstButton,
                                           TextView firstLabel, AppCompatButton secondButton, TextView secondLabel,
                                           AppCompatButton thirdButton) {
        super(component, root, firstButton, firstLabel, secondButton, secondLabel, thirdButton);
    }

    /** Binds the views of an inflated dialog_not_permitted_answer. */
    public static DialogNotPermittedAnswerBinding bind(@Nullable DataBindingComponent component, View root) {
        // Each findViewById result is cast to the parameter's type by inference. A view of another
        // type under one of these ids throws ClassCastException here, and a missing id yields
        // null.
        return new DialogNotPermittedAnswerBinding(component, root, root.findViewById(R.id.first_button),
                root.findViewById(R.id.first_label), root.findViewById(R.id.second_button),
                root.findViewById(R.id.second_label), root.findViewById(R.id.third_button));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag only; no label or button text is set here.
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Requests a rebind once the flag is set, outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused.
        return false;
    }
}
