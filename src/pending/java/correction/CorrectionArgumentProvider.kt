/*
 * Lazily supplies one of three values by kind code: the intent's question, the keyword id (0 when
 * absent), or the activity's view-model factory.
 */
package correction

import adapters.BindingAdapters
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.correction.CorrectionActivity

class CorrectionArgumentProvider(val activity: CorrectionActivity, private val kind: Int) : () -> Any {

    override fun invoke() = when (kind) {
        0 -> BindingAdapters.getExtra(activity.intent, "question", QuestionEntity::class.java)!!
        1 -> activity.intent.getLongExtra("question_keyword_id", 0L)
        else -> activity.viewModelFactory
    }
}
