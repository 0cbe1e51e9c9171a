/*
 * Supplies lazily built values for CorrectionEditActivity: kind 0 reads the "answer" AnswerEntity
 * from its intent, throwing if it is missing, and any other kind returns the activity's
 * `viewModelFactory`.
 */
package correction

import com.bratetra.alrovio.data.entity.AnswerEntity
import com.bratetra.alrovio.ui.correction.CorrectionEditActivity
import rb.g0_2

class CorrectionEditLazyFactory(val activity: CorrectionEditActivity, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> g0_2.r(activity.intent, "answer", AnswerEntity::class.java)!!
            else -> activity.viewModelFactory
        }
    }
}
