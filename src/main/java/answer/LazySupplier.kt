package answer

import androidx.databinding.DataBindingUtil
import app.binding.AnswerEditBinding
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.answeredit.AnswerEditActivity

// Supplies lazily created values of AnswerEditActivity; kind selects the value.
class LazySupplier(
    val activity: AnswerEditActivity,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> DataBindingUtil.setContentView<AnswerEditBinding>(activity, R.layout.activity_answer_edit)
            // Question and answer come from the intent extras that open the screen; a missing one
            // yields null.
            1 -> activity.intent.getParcelableExtra<QuestionEntity>("question")
            2 -> activity.intent.getParcelableExtra<AnswerEntity>("answer")
            else -> activity.intent.extras
        }
    }
}
