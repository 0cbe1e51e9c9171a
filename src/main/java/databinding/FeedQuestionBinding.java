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
 * Binding of a feed question row (row_feed_question, app.feed2.QuestionFeedItem; and
 * row_unfolded_feed_question, app.unfolded.feed.QuestionItem): the question's
 * text and type label, the native-speaker icon, the action button, the earned-points label, the
 * quick-point magnification shown on top or in a balloon, and the prior (priority) label.
 */
public class FeedQuestionBinding extends ViewDataBinding {
    /** The earned-points label of a row. */
    public static final class PointLabel {
        @NonNull
        public final View label;
        @NonNull
        public final TextView pointsText;

        PointLabel(View root) {
            this.label = root.findViewById(R.id.feed_question_point_label);
            this.pointsText = root.findViewById(R.id.feed_question_points_text);
        }

        public void setEarnedPoints(int points) {
            pointsText.setText(String.valueOf(points));
        }
    }

    /** The prior (priority question) label of a row. */
    public static final class PriorLabel {
        @NonNull
        public final View container;

        PriorLabel(View root) {
            this.container = root.findViewById(R.id.feed_question_prior_label);
        }
    }

    @NonNull
    public final TextView questionText;
    @NonNull
    public final TextView questionTypeLabelText;
    @NonNull
    public final TextView icNative;
    @NonNull
    public final View actionButton;
    @NonNull
    public final PointLabel pointLabel;
    @NonNull
    public final View pointMagnification;
    @NonNull
    public final TextView pointMagnificationText;
    @NonNull
    public final View pointMagnificationBalloon;
    @NonNull
    public final TextView pointMagnificationBalloonText;
    @NonNull
    public final PriorLabel priorLabel;

    @Nullable
    private QuestionEntity question;
    private boolean highlighted;
    /** The feed rows that set no flag keep their native-speaker icon. */
    private boolean showNative = true;
    private boolean selected;
    @Nullable
    private String questionTypeLabel;
    /** Whether a value changed since the last executeBindings (executePendingBindings runs it only then). */
    private boolean pending = true;

    public FeedQuestionBinding(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.questionText = root.findViewById(R.id.feed_question_text);
        this.questionTypeLabelText = root.findViewById(R.id.feed_question_type_label);
        this.icNative = root.findViewById(R.id.feed_question_ic_native);
        this.actionButton = root.findViewById(R.id.feed_question_action_button);
        this.pointLabel = new PointLabel(root);
        this.pointMagnification = root.findViewById(R.id.feed_question_point_magnification);
        this.pointMagnificationText = root.findViewById(R.id.feed_question_point_magnification_text);
        this.pointMagnificationBalloon = root.findViewById(R.id.feed_question_point_magnification_balloon);
        this.pointMagnificationBalloonText = root.findViewById(R.id.feed_question_point_magnification_balloon_text);
        this.priorLabel = new PriorLabel(root);
        root.setTag(null);
        setRootTag(root);
    }

    @Nullable
    public QuestionEntity getQuestion() {
        return question;
    }

    public void setQuestion(@Nullable QuestionEntity question) {
        this.question = question;
        requestRebind();
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        requestRebind();
    }

    public void setShowNative(boolean showNative) {
        this.showNative = showNative;
        requestRebind();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        requestRebind();
    }

    public void setQuestionTypeLabel(@Nullable String questionTypeLabel) {
        this.questionTypeLabel = questionTypeLabel;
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

    /**
     * Shows the question's text as its template words it (a keyword question's keywords in its
     * template's sentence), its type label and the native-speaker icon unless showNative is off; a
     * highlighted row is drawn activated and a selected one selected.
     */
    @Override
    protected void executeBindings() {
        pending = false;
        questionText.setText(question != null ? KeywordHighlighter.INSTANCE.buildQuestionText(getRoot().getContext(), question) : null);
        questionTypeLabelText.setText(questionTypeLabel);
        icNative.setVisibility(showNative ? View.VISIBLE : View.GONE);
        getRoot().setActivated(highlighted);
        getRoot().setSelected(selected);
    }
}
