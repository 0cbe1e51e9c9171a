package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.audio.KeywordHighlighter;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.QuestionEntity;

/**
 * The question part of a questions_row (the user Q&A list's rows, app.purchase.LanguageListAdapter
 * mode 2): the asker's area with the name and the native-speaker icon, the question's text, its
 * type label, and the footer with the action button.
 */
public class QuestionsRowContentBinding extends ViewDataBinding {
    /** The row's footer. */
    public static final class Footer {
        @NonNull
        public final View actionButton;

        Footer(View root) {
            this.actionButton = root.findViewById(R.id.questions_row_action_button);
        }
    }

    @NonNull
    public final View userArea;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView icNative;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final TextView typeLabelText;
    @NonNull
    public final Footer footer;

    @Nullable
    private QuestionEntity question;
    @Nullable
    private String typeLabel;
    /** Whether a value changed since the last executeBindings (executePendingBindings runs it only then). */
    private boolean pending = true;

    public QuestionsRowContentBinding(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.userArea = root.findViewById(R.id.questions_row_user_area);
        this.userName = root.findViewById(R.id.questions_row_user_name);
        this.icNative = root.findViewById(R.id.questions_row_ic_native);
        this.questionText = root.findViewById(R.id.questions_row_question_text);
        this.typeLabelText = root.findViewById(R.id.questions_row_type_label);
        this.footer = new Footer(root);
    }

    public void setQuestion(@Nullable QuestionEntity question) {
        this.question = question;
        requestRebind();
    }

    public void setTypeLabel(@Nullable String typeLabel) {
        this.typeLabel = typeLabel;
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected void requestRebind() {
        pending = true;
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Shows the asker's name, the question's text and its type label. */
    @Override
    protected void executeBindings() {
        pending = false;
        userName.setText(question != null && question.getUser() != null ? question.getUser().getName() : null);
        questionText.setText(question != null ? KeywordHighlighter.INSTANCE.buildQuestionText(getRoot().getContext(), question) : null);
        typeLabelText.setText(typeLabel);
    }
}
