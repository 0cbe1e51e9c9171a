/*
 * Supplies lazily read values of the correction screen, with viewId selecting which: the question
 * parcelled in the intent, the keyword id, or the activity's followContinuation.
 */
package app.correction

import androidx.core.content.IntentCompat
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.ui.correction.CorrectionActivity

// 类: CorrectionActivityLazyGetter
// 包: app.correction
class CorrectionActivityLazyGetter(val activity: CorrectionActivity, val viewId: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        return when (viewId) {
            0 -> {
                // Throws if the intent carries no question extra.
                IntentCompat.getParcelableExtra(activity.intent, "question", QuestionEntity::class.java)!!
            }
            1 -> {
                // An absent extra yields 0.
                activity.intent.getLongExtra("question_keyword_id", 0L)
            }
            else -> {
                activity.followContinuation
            }
        }
    }
}
