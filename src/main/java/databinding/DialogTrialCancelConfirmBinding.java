/*
 * Wraps dialog_trial_cancel_confirm so callers can reach its negative and positive buttons as
 * fields. The public constructors run mapBindings over the root with sViewsWithIds. The private
 * constructor takes the resulting array, casts slots 1 and 2 into the button fields, tags the root
 * and calls invalidateAll. No variable is bound, so the rebind cycle only sets dirtyFlags to 1 and
 * clears it to 0.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_trial_cancel_confirm: the trial cancel confirmation's two buttons
 */
public class DialogTrialCancelConfirmBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array mapBindings returns. The slots here must
        // match the indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.negative_button, 1);
        sViewsWithIds.put(R.id.positive_button, 2);
    }

    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;

    public long dirtyFlags = -1L;

    /** The binding of root as the app's mapper creates it, with no binding component. */

    public DialogTrialCancelConfirmBinding(View root) {

        this(null, root);

    }


    public DialogTrialCancelConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 gives slots 0 to 2, enough for the highest slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogTrialCancelConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the view with that id is not a Button.
        this.negativeButton = (Button) bindings[1];
        this.positiveButton = (Button) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogTrialCancelConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_trial_cancel_confirm, root, attachToRoot);
    }

    @NonNull
    public static DialogTrialCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_trial_cancel_confirm, null, false);
    }

    @NonNull
    public static DialogTrialCancelConfirmBinding bind(@NonNull View view) {
        return new DialogTrialCancelConfirmBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // True from construction until executeBindings runs, since the flag starts at -1 and
            // invalidateAll sets it to 1.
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
