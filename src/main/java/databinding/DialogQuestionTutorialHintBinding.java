/*
 * Gives the question tutorial hint dialog typed access to its three hint texts and OK button. bind
 * and DataBindingUtil.inflate both lead to the two-argument constructor. That constructor maps the
 * tree by id, passes slots 1 to 4 to the public field constructor, then tags the root and marks
 * the binding dirty. Calling the field constructor directly skips the root tagging and the first
 * invalidateAll.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of dialog_question_tutorial_hint: the three hints of the question tutorial and the OK button
 */
public class DialogQuestionTutorialHintBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each index is the slot the private constructor reads: hint1_text is slot 1 and ok_button
        // is slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hint1_text, 1);
        sViewsWithIds.put(R.id.hint2_text, 2);
        sViewsWithIds.put(R.id.hint3_text, 3);
        sViewsWithIds.put(R.id.ok_button, 4);
    }

    @NonNull
    public final TextView hint1Text;
    @NonNull
    public final TextView hint2Text;
    @NonNull
    public final TextView hint3Text;
    @NonNull
    public final Button okButton;

    /**
     * All bits are set, so a new binding reports pending work until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public DialogQuestionTutorialHintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 plus indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogQuestionTutorialHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if a mapped view has another type.
        this(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (Button) bindings[4]);
        // Clears the inflated root's plain tag, then records this binding on the root so
        // DataBindingUtil can return it for that view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public DialogQuestionTutorialHintBinding(DataBindingComponent bindingComponent, View root, TextView hint1Text, TextView hint2Text, TextView hint3Text, Button okButton) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        this.hint1Text = hint1Text;
        this.hint2Text = hint2Text;
        this.hint3Text = hint3Text;
        this.okButton = okButton;
    }

    @NonNull
    public static DialogQuestionTutorialHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_question_tutorial_hint, root, attachToRoot);
    }

    @NonNull
    public static DialogQuestionTutorialHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place the root in a
        // window or dialog.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_question_tutorial_hint, null, false);
    }

    @NonNull
    public static DialogQuestionTutorialHintBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, with the default component.
        return new DialogQuestionTutorialHintBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Requests a rebind after the flag is set, outside the lock.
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
            // There is nothing to evaluate, so only the flag is reset.
            dirtyFlags = 0;
        }
    }
}
