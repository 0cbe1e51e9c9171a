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
 * Binding of fragment_question_edit: the question editor: the form, the keyword button, the supplement, the attachments and the toolbar
 */
public class ComposeBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.question_container, 2);
        sViewsWithIds.put(R.id.add_keyword, 3);
        sViewsWithIds.put(R.id.supplement_label, 4);
        sViewsWithIds.put(R.id.supplement_edit_text, 5);
        sViewsWithIds.put(R.id.attachment_layout, 6);
        sViewsWithIds.put(R.id.compose_toolbar, 7);
    }

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout questionContainer;
    @NonNull
    public final Button addKeyword;
    @NonNull
    public final TextView supplementLabel;
    @NonNull
    public final EditText supplementEditText;
    @NonNull
    public final QuestionComposeAttachmentsBinding attachmentLayout;
    @NonNull
    public final QuestionEditToolbarBinding composeToolbar;

    public long dirtyFlags = -1L;

    public ComposeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ComposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (ScrollView) bindings[1];
        this.questionContainer = (LinearLayout) bindings[2];
        this.addKeyword = (Button) bindings[3];
        this.supplementLabel = (TextView) bindings[4];
        this.supplementEditText = (EditText) bindings[5];
        this.attachmentLayout = QuestionComposeAttachmentsBinding.bind((View) bindings[6]);
        this.composeToolbar = QuestionEditToolbarBinding.bind((View) bindings[7]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
