/*
 * Wraps one deletable text-field row of the question editor: the root LinearLayout, the EditText
 * and the FrameLayout delete button. The two-argument constructor has mapBindings fill a
 * three-slot array, with the root at 0, the text field at 1 and the delete frame at 2. It then
 * hands these views to the field constructor in a different order. dirtyFlags records pending work
 * between invalidateAll and executeBindings, and no variables are bound.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of question_compose_edittext_with_delete: a template's text field of the question editor
 * that the user can remove with its delete button (the root row is deletableRoot).
 */
public class AttachmentViewHolder extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.questionEditText, 1);
        viewsWithIds.put(R.id.deleteEditText, 2);
    }

    @NonNull
    public final LinearLayout deletableRoot;

    @NonNull
    public final EditText questionEditText;

    @NonNull
    public final FrameLayout deleteEditText;

    public long dirtyFlags = -1L;

    public AttachmentViewHolder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private AttachmentViewHolder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view itself is cast to LinearLayout, so a layout with any other root type fails
        // here with ClassCastException. The delete frame is passed before the text field, the
        // reverse of their slots 1 and 2.
        this(bindingComponent, root, (LinearLayout) root, (FrameLayout) bindings[2], (EditText) bindings[1]);
        // deletableRoot is the same object as root, so this clears the root's layout tag before
        // setRootTag replaces it with the binding.
        this.deletableRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views in the app's mapper order: root row, delete button frame, text field. */
    public AttachmentViewHolder(DataBindingComponent bindingComponent, View root, LinearLayout deletableRoot, FrameLayout deleteEditText, EditText questionEditText) {
        super(bindingComponent, root, 0);
        this.deletableRoot = deletableRoot;
        this.deleteEditText = deleteEditText;
        this.questionEditText = questionEditText;
    }

    @NonNull
    public static AttachmentViewHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies LayoutParams, and the returned
        // binding's root is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.question_compose_edittext_with_delete, root, attachToRoot);
    }

    @NonNull
    public static AttachmentViewHolder bind(@NonNull View view) {
        return new AttachmentViewHolder(DataBindingUtil.getDefaultComponent(), view);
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
            // Any nonzero flag, including the initial -1, counts as pending.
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
            dirtyFlags = 0L;
        }
    }
}
