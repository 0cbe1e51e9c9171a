/*
 * Produces one of four values drawn from an AnswerEditActivity, picked by an integer fixed at
 * construction: the content view bound to the answer-edit layout, the question or the answer
 * parcelable from the launching intent, or a boolean intent extra. Each invoke recomputes its
 * value rather than caching it.
 */
package answer;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.entity.AnswerEntity;
import com.bratetra.alrovio.data.entity.QuestionEntity;
import com.bratetra.alrovio.ui.answeredit.AnswerEditActivity;

import kotlin.jvm.functions.Function0;

import adapters.BindingAdapters;

import app.binding.ToolbarButtonBinding;

import views.ContentViewBinder;

public final class ViewModelFactory implements Function0<Object> {
    public final int getValue;
    public final AnswerEditActivity activity;

    @Override
    public final Object invoke() {
        int i = this.getValue;
        AnswerEditActivity answerEditActivity = this.activity;
        switch (i) {
            case 0:
                return (ToolbarButtonBinding) ContentViewBinder.bind(answerEditActivity, R.layout.activity_answer_edit);
            case 1:
                return (QuestionEntity) BindingAdapters.getParcelable(answerEditActivity.getIntent(), "question", QuestionEntity.class);
            case 2:
                return (AnswerEntity) BindingAdapters.getParcelable(answerEditActivity.getIntent(), "answer", AnswerEntity.class);
            default:
                // Any selector other than 0, 1 or 2 lands here, and it yields false when the
                // intent lacks this extra.
                return Boolean.valueOf(answerEditActivity.getIntent().getBooleanExtra("problem_answer_audio_edit", false));
        }
    }

    public ViewModelFactory(AnswerEditActivity answerEditActivity, int i) {
        this.getValue = i;
        this.activity = answerEditActivity;
    }
}
