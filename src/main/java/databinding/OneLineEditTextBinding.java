/*
 * Exposes the question editor's one-line text field as a typed EditText, with no variables or
 * expressions. mapBindings fills a two-slot array from viewsWithIds, and slot 1 goes to the
 * three-argument constructor. The view constructor then clears the root's tag, stores the binding
 * on the root and queues a rebind. That rebind only resets dirtyFlags, so this class never writes
 * the text field's content.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of question_compose_edittext_one_line: a one-line text field of the question editor.
 */
public class OneLineEditTextBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.questionEditText, 1);
    }

    @NonNull
    public final EditText questionEditText;

    public long dirtyFlags = -1L;

    public OneLineEditTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers slot 1 for the edit text, and slot 0 has no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewsWithIds));
    }

    private OneLineEditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (EditText) bindings[1]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the app's mapper passes them after it has mapped the layout. */
    public OneLineEditTextBinding(DataBindingComponent bindingComponent, View root, EditText questionEditText) {
        // Only calls super and stores the field. Tagging the root and invalidateAll are left to
        // the view constructor.
        super(bindingComponent, root, 0);
        this.questionEditText = questionEditText;
    }

    @NonNull
    public static OneLineEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_edittext_one_line, root, attachToRoot);
    }

    @NonNull
    public static OneLineEditTextBinding bind(@NonNull View view) {
        // Builds directly on an inflated view, which must contain questionEditText for slot 1 to
        // be filled.
        return new OneLineEditTextBinding(DataBindingUtil.getDefaultComponent(), view);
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
            // Clears the pending state, since there is nothing to write into the edit text.
            dirtyFlags = 0L;
        }
    }
}
