package app.questiondetail2

import android.view.View
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.billing.BillingActivity
import detail.AnswerKind
import billing.AiAnswerFeature
import billing.PremiumParams

/**
 * kind 0 opens the answer; any other value sends the user to the billing screen.
 */
class AiAnswerClickListener(val row: AiAnswerRow, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                row.listener.run {
                    // aiAnswer may be null, so the presenter receives a null id when no AI answer
                    // exists.
                    presenter.onAnswerClick(question.aiAnswer?.id, UserPref.getUser().id, question, AnswerKind.AI_ANSWER)
                }
            }
            else -> row.listener.startActivityForResult(
                    BillingActivity.createIntent(
                            row.listener.requireContext(),
                            PremiumParams(AiAnswerFeature.AI_ANSWER, "show_landing_page_from_ai_answer_limit_reached"),
                            false
                    ), 602)
        }
    }
}
