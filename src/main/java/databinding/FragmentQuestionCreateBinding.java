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
import com.bratetra.alrovio.util.customView.FloatingHintView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bratetra.alrovio.R;

/**
 * Binding of fragment_question_create: the question composer: the form, the supplement, the template and tutorial hints, the attachments and the attachment bar
 */
public class FragmentQuestionCreateBinding extends ViewDataBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.question_container, 2);
        sViewsWithIds.put(R.id.add_button, 3);
        sViewsWithIds.put(R.id.template_button, 4);
        sViewsWithIds.put(R.id.attention, 5);
        sViewsWithIds.put(R.id.supplement_label, 6);
        sViewsWithIds.put(R.id.supplement_edit_text, 7);
        sViewsWithIds.put(R.id.tutorial_hint_layout, 8);
        sViewsWithIds.put(R.id.tutorial_hint_button, 9);
        sViewsWithIds.put(R.id.question_post_button_hint, 10);
        sViewsWithIds.put(R.id.attachments, 11);
        sViewsWithIds.put(R.id.attachment_bar, 12);
    }

    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout questionContainer;
    @NonNull
    public final Button addButton;
    @NonNull
    public final Button templateButton;
    @NonNull
    public final TextView attention;
    @NonNull
    public final TextView supplementLabel;
    @NonNull
    public final EditText supplementEditText;
    @NonNull
    public final LinearLayout tutorialHintLayout;
    @NonNull
    public final Button tutorialHintButton;
    @NonNull
    public final FloatingHintView questionPostButtonHint;
    @NonNull
    public final QuestionComposeAttachmentsBinding attachments;
    @NonNull
    public final QuestionComposeAttachmentBarBinding attachmentBar;

    public long dirtyFlags = -1L;

    public FragmentQuestionCreateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentQuestionCreateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.scrollView = (ScrollView) bindings[1];
        this.questionContainer = (LinearLayout) bindings[2];
        this.addButton = (Button) bindings[3];
        this.templateButton = (Button) bindings[4];
        this.attention = (TextView) bindings[5];
        this.supplementLabel = (TextView) bindings[6];
        this.supplementEditText = (EditText) bindings[7];
        this.tutorialHintLayout = (LinearLayout) bindings[8];
        this.tutorialHintButton = (Button) bindings[9];
        this.questionPostButtonHint = (FloatingHintView) bindings[10];
        this.attachments = QuestionComposeAttachmentsBinding.bind((View) bindings[11]);
        this.attachmentBar = QuestionComposeAttachmentBarBinding.bind((View) bindings[12]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentQuestionCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_question_create, root, attachToRoot);
    }

    @NonNull
    public static FragmentQuestionCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_question_create, null, false);
    }

    @NonNull
    public static FragmentQuestionCreateBinding bind(@NonNull View view) {
        return new FragmentQuestionCreateBinding(DataBindingUtil.getDefaultComponent(), view);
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
