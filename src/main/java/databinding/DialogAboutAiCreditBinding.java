/*
 * Gives typed access to the close button of the AI credit explanation dialog and takes part in the
 * data binding rebind cycle without binding any expression. The inflate and bind factories lead to
 * the two-argument constructor, which maps the tagged views into a slot array and hands the button
 * to the field constructor. invalidateAll then marks the binding dirty, and the first
 * executeBindings run only clears that mark.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_about_ai_credit: the explanation of AI answer credits and its close button.
 */
public class DialogAboutAiCreditBinding extends ViewDataBinding {
    /**
     * Maps each view id that needs a field to its slot in the array that mapBindings returns; slot
     * 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
    }

    @NonNull
    public final Button button;
    /**
     * All bits are set at creation, so hasPendingBindings reports true until executeBindings first
     * runs and resets the flags to 0.
     */
    public long dirtyFlags = -1L;

    public DialogAboutAiCreditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root, 1 for the button as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private DialogAboutAiCreditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (Button) bindings[1]);
        // Clears the tag that mapBindings read, then setRootTag stores this binding on the root so
        // DataBindingUtil can find it again for the same view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public DialogAboutAiCreditBinding(DataBindingComponent bindingComponent, View root, Button button) {
        // Zero local observable fields are registered, which is why onFieldChange never has
        // anything to report.
        super(bindingComponent, root, 0);
        this.button = button;
    }

    @NonNull
    public static DialogAboutAiCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_about_ai_credit, root, attachToRoot);
    }

    @NonNull
    public static DialogAboutAiCreditBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_about_ai_credit, null, false);
    }

    @NonNull
    public static DialogAboutAiCreditBinding bind(@NonNull View view) {
        return new DialogAboutAiCreditBinding(DataBindingUtil.getDefaultComponent(), view);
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
        // Always false: this layout takes no variables, so every id is rejected.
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
