/*
 * Binds the question editor layout, including two included layouts whose own bindings (attachments
 * and toolbar) become fields. sIncludes tells mapBindings that the view at slot 0 includes
 * question_compose_attachments at slot 2 and question_edit_toolbar at slot 3. Those two slots
 * therefore hold child bindings instead of views, and the other six views come from sViewsWithIds.
 * The constructor registers both children as contained bindings. invalidateAll, hasPendingBindings
 * and executeBindings each pass through to the children, so parent and children are dirtied,
 * queried and rebound together.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_question_edit: the question editor: the question rows, the keyword button, the supplement, the attachment previews
 * and the toolbar.
 */
public class ComposeBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots cover indexes 0 through 8: the root, the two includes at 2 and 3, and the six
        // id views at 1 and 4 to 8.
        sIncludes = new IncludedLayouts(9);
        // Index 0 is the view that holds both include tags. The parallel arrays give each
        // include's tag name, slot and layout resource, so the three must keep the same length and
        // order.
        sIncludes.setIncludes(0, new String[] {"question_compose_attachments", "question_edit_toolbar"}, new int[] {2, 3}, new int[] {R.layout.question_compose_attachments, R.layout.question_edit_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.question_container, 5);
        sViewsWithIds.put(R.id.supplement_label, 6);
        sViewsWithIds.put(R.id.supplementEditText, 7);
        sViewsWithIds.put(R.id.add_keyword, 8);
    }

    @NonNull
    public final Button addKeyword;
    @NonNull
    public final QuestionEditToolbarBinding composeToolbar;
    @NonNull
    public final QuestionComposeAttachmentsBinding attachmentLayout;
    @NonNull
    public final LinearLayout questionContainer;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final EditText supplementEditText;
    @NonNull
    public final TextView supplementLabel;

    public long dirtyFlags = -1L;

    public ComposeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ComposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot map: 8 button, 3 toolbar binding, 2 attachments binding, 5
        // question container, 1 content layout, 4 scroll view, 7 supplement field, 6 label. The
        // arguments follow the constructor's parameter order, not the slot order.
        this(bindingComponent, root, (Button) bindings[8], (QuestionEditToolbarBinding) bindings[3], (QuestionComposeAttachmentsBinding) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[1], (ScrollView) bindings[4], (EditText) bindings[7], (TextView) bindings[6]);
        if (this.attachmentLayout != null) {
            // setContainedBinding makes this binding the container of the child, so a rebind the
            // child requests is scheduled through this parent.
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.attachmentLayout);
        }
        if (this.composeToolbar != null) {
            androidx.databinding.ViewDataBindingAccess.setContainedBinding(this, this.composeToolbar);
        }
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ComposeBinding(DataBindingComponent bindingComponent, View root, Button addKeyword, QuestionEditToolbarBinding composeToolbar, QuestionComposeAttachmentsBinding attachmentLayout, LinearLayout questionContainer, LinearLayout contentLayout, ScrollView scrollView, EditText supplementEditText, TextView supplementLabel) {
        super(bindingComponent, root, 0);
        this.addKeyword = addKeyword;
        this.composeToolbar = composeToolbar;
        this.attachmentLayout = attachmentLayout;
        this.questionContainer = questionContainer;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.supplementEditText = supplementEditText;
        this.supplementLabel = supplementLabel;
    }

    @NonNull
    public static ComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_question_edit, root, attachToRoot);
    }

    @NonNull
    public static ComposeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_question_edit, null, false);
    }

    @NonNull
    public static ComposeBinding bind(@NonNull View view) {
        return new ComposeBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The children are invalidated before the parent's rebind request, so the coming
        // executeBindings finds them dirty and rebinds them too.
        if (attachmentLayout != null) {
            attachmentLayout.invalidateAll();
        }
        if (composeToolbar != null) {
            composeToolbar.invalidateAll();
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
        // The parent counts as pending when its own flags or either child's flags are set. It
        // checks its own flags first under the lock, then each child outside it.
        if (attachmentLayout != null && attachmentLayout.hasPendingBindings()) {
            return true;
        }
        if (composeToolbar != null && composeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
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
            // Own flags are cleared under the lock first, and then executeBindingsOn runs each
            // child's pending bindings.
            dirtyFlags = 0;
        }
        if (attachmentLayout != null) {
            executeBindingsOn(attachmentLayout);
        }
        if (composeToolbar != null) {
            executeBindingsOn(composeToolbar);
        }
    }
}
