package app.correction

import androidx.core.content.IntentCompat
import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity

class CorrectionEditArgProvider(
    private val activity: CorrectionEditActivity,
    private val index: Int
) : () -> Any {
    /**
     * Index 0 yields the required "answer" extra and throws if it is absent. Any other index
     * yields the view-model factory.
     */
    override operator fun invoke(): Any = when (index) {
        0 -> IntentCompat.getParcelableExtra(activity.intent, "answer", AnswerEntity::class.java)!!
        else -> activity.followContinuation
    }
}
